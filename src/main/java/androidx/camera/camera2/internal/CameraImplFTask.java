package androidx.camera.camera2.internal;

/**
 * Runnable that passes the camera and a captured camera id to Camera2CameraImpl.f.
 */
public final class CameraImplFTask implements Runnable {

    public final Camera2CameraImpl cameraImpl;
    public final String cameraId;

    public CameraImplFTask(Camera2CameraImpl camera2CameraImpl, String cameraId) {
        this.cameraImpl = camera2CameraImpl;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        Camera2CameraImpl.f(this.cameraImpl, this.cameraId);
    }
}
