package androidx.camera.camera2.internal;

import java.util.List;

/**
 * Defers Camera2CameraImpl.q with a stored list. Compare t_2, which calls l.
 */
public final class u_2 implements Runnable {
    public final Camera2CameraImpl m;
    public final List n;

    public u_2(Camera2CameraImpl camera2cameraimpl, List list) {
        m = camera2cameraimpl;
        n = list;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.q(m, n);
    }
}
