package androidx.camera.video;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders sizes through QualityRatioToResolutionsTable.compareAreas by the captured target area.
 */
public final class AreaComparator implements Comparator {
    public final int m;

    public AreaComparator(int targetArea) {
        this.m = targetArea;
    }

    @Override
    public final int compare(Object object, Object object2) {
        return QualityRatioToResolutionsTable.compareAreas(this.m, (Size) object, (Size) object2);
    }
}
