package androidx.camera.video;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders Size values through QualityRatioToResolutionsTable.a, keyed on the quality fixed at
 * construction.
 */
public final class a_2 implements Comparator {
    public final int m;

    public a_2(int quality) {
        this.m = quality;
    }

    @Override
    public final int compare(Object object, Object object2) {
        return QualityRatioToResolutionsTable.a(this.m, (Size) object, (Size) object2);
    }
}
