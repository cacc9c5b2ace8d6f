package androidx.camera.camera2.internal;

/**
 * Runnable that passes the held control to Camera2CameraControlImpl.e when run.
 */
public final class ControlImplETask implements Runnable {

    public final Camera2CameraControlImpl controlImpl;

    public ControlImplETask(Camera2CameraControlImpl camera2CameraControlImpl) {
        this.controlImpl = camera2CameraControlImpl;
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.e(this.controlImpl);
    }
}
