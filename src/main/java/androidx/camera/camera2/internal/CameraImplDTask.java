package androidx.camera.camera2.internal;

/**
 * Runnable that passes the held camera to Camera2CameraImpl.d when run.
 */
public final class CameraImplDTask implements Runnable {

    public final Camera2CameraImpl cameraImpl;

    public CameraImplDTask(Camera2CameraImpl cameraImpl) {
        this.cameraImpl = cameraImpl;
    }

    @Override
    public void run() {
        Camera2CameraImpl.d(this.cameraImpl);
    }
}
