package androidx.camera.camera2.internal;

import java.util.List;

/**
 * Defers Camera2CameraImpl.l. The list reference is stored, not copied.
 */
public final class t_2 implements Runnable {
    public final Camera2CameraImpl m;
    public final List n;

    public t_2(Camera2CameraImpl camera2cameraimpl, List list) {
        m = camera2cameraimpl;
        n = list;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.l(m, n);
    }
}
