package org.telegram.messenger;

import org.telegram.tgnet.TLUserEntity;

import java.util.ArrayList;

/** Picks and loads the files of messages. */
public class FileLoader {

    /** The size whose larger side is closest to side, or null when there are none. */
    public static TLUserEntity getClosestPhotoSizeWithSize(ArrayList<TLUserEntity> sizes, int side) {
        TLUserEntity closest = null;
        if (sizes == null) {
            return null;
        }
        for (TLUserEntity size : sizes) {
            if (size == null) {
                continue;
            }
            if (closest == null || Math.abs(Math.max(size.w, size.h) - side) < Math.abs(Math.max(closest.w, closest.h) - side)) {
                closest = size;
            }
        }
        return closest;
    }
}
