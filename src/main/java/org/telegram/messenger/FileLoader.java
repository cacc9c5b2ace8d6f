package org.telegram.messenger;

import org.telegram.tgnet.TLPhotoSize;

import java.util.ArrayList;
import java.util.Comparator;

/** Picks and loads the files of messages. */
public class FileLoader {

    /** The size whose larger side is closest to side, or null when there are none. */
    public static TLPhotoSize getClosestPhotoSizeWithSize(ArrayList<TLPhotoSize> sizes, int side) {
        return sizes.stream().min(Comparator.comparingInt(size -> Math.abs(Math.max(size.w, size.h) - side))).orElse(null);
    }
}
