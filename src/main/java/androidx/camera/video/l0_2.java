package androidx.camera.video;

import android.graphics.Rect;
import android.util.Size;

import java.util.Comparator;

/**
 * Orders Size values through VideoCapture.g, relative to the captured viewport rectangle.
 */
public final class l0_2 implements Comparator {
    public final Rect m;

    public l0_2(Rect viewport) {
        this.m = viewport;
    }

    @Override
    public final int compare(Object object, Object object2) {
        return VideoCapture.g(this.m, (Size) object, (Size) object2);
    }
}
