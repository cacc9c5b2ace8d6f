package androidx.camera.camera2.internal;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders sizes by area; one shared instance.
 */
public final class SizeAreaComparator implements Comparator {
    public static final SizeAreaComparator INSTANCE = new SizeAreaComparator();

    private SizeAreaComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Size or null.
        return MeteringRepeatingSession.compareArea((Size) obj, (Size) obj2);
    }
}
