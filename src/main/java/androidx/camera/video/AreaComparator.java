/*
 * Compares two sizes against one target area through QualityRatioToResolutionsTable.compareAreas,
 * and the same area is reused for every comparison.
 */
package androidx.camera.video;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders sizes through QualityRatioToResolutionsTable.compareAreas by the captured target area.
 */
public final class AreaComparator implements Comparator {
    public final int area;

    public AreaComparator(int targetArea) {
        this.area = targetArea;
    }

    @Override
    public final int compare(Object object, Object object2) {
        // Both items are cast to Size, so a list holding any other type throws ClassCastException
        // while sorting.
        return QualityRatioToResolutionsTable.compareAreas(this.area, (Size) object, (Size) object2);
    }
}
