package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Releases the camera on its executor; the completer is set once it is released.
 */
public final class CameraReleaseTask implements Runnable {

    public final Camera2CameraImpl cameraImpl;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraReleaseTask(Camera2CameraImpl camera2CameraImpl, CallbackToFutureAdapter.Completer completer) {
        this.cameraImpl = camera2CameraImpl;
        this.completer = completer;
    }

    @Override
    public void run() {
        Camera2CameraImpl.doRelease(this.cameraImpl, this.completer);
    }
}
