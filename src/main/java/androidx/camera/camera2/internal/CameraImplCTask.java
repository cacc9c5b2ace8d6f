package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runnable that hands the camera and a pending future's completer to Camera2CameraImpl.c when run.
 */
public final class CameraImplCTask implements Runnable {

    public final Camera2CameraImpl cameraImpl;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraImplCTask(Camera2CameraImpl camera2CameraImpl, CallbackToFutureAdapter.Completer completer) {
        this.cameraImpl = camera2CameraImpl;
        this.completer = completer;
    }

    @Override
    public void run() {
        Camera2CameraImpl.c(this.cameraImpl, this.completer);
    }
}
