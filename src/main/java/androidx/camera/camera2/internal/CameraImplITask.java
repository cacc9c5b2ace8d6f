package androidx.camera.camera2.internal;

/**
 * Runnable that passes the held camera to Camera2CameraImpl.i when run.
 */
public final class CameraImplITask implements Runnable {

    public final Camera2CameraImpl cameraImpl;

    public CameraImplITask(Camera2CameraImpl camera2CameraImpl) {
        this.cameraImpl = camera2CameraImpl;
    }

    @Override
    public void run() {
        Camera2CameraImpl.i(this.cameraImpl);
    }
}
