package androidx.camera.camera2.internal;

import android.util.Size;

import java.util.Comparator;

/**
 * Stateless Size comparator, shared as the single instance m.
 */
public final class o1_2 implements Comparator {
    public static final o1_2 m = new o1_2();

    private o1_2() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Size or null.
        return MeteringRepeatingSession.a((Size) obj, (Size) obj2);
    }
}
