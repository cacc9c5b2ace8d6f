/*
 * Sorts candidate sizes through VideoCapture.compareToCrop against one crop rectangle fixed at
 * construction, and the same Rect reference is used for every comparison.
 */
package androidx.camera.video;

import android.graphics.Rect;
import android.util.Size;

import java.util.Comparator;

/**
 * Orders sizes through VideoCapture.compareToCrop, relative to the captured crop rectangle.
 */
public final class CropSizeComparator implements Comparator {
    public final Rect crop;

    public CropSizeComparator(Rect cropRect) {
        this.crop = cropRect;
    }

    @Override
    public final int compare(Object object, Object object2) {
        // Both items are cast to Size, so other types throw ClassCastException.
        return VideoCapture.compareToCrop(this.crop, (Size) object, (Size) object2);
    }
}
