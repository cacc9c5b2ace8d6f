package androidx.camera.camera2.internal;

/**
 * Defers Camera2CameraImpl.o with a boolean fixed at construction.
 */
public final class v_2 implements Runnable {
    public final Camera2CameraImpl m;
    public final boolean n;

    public v_2(Camera2CameraImpl camera2cameraimpl, boolean flag) {
        m = camera2cameraimpl;
        n = flag;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.o(m, n);
    }
}
