package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runnable that gives Camera2CameraImpl.g the camera, a completer and a camera id. The id is fixed
 * when the task is built, not read at run time.
 */
public final class CameraImplGTask implements Runnable {

    public final Camera2CameraImpl cameraImpl;
    public final CallbackToFutureAdapter.Completer completer;
    public final String cameraId;

    public CameraImplGTask(Camera2CameraImpl camera2CameraImpl, CallbackToFutureAdapter.Completer completer, String cameraId) {
        this.cameraImpl = camera2CameraImpl;
        this.completer = completer;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        Camera2CameraImpl.g(this.cameraImpl, this.completer, this.cameraId);
    }
}
