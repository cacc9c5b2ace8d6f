package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Hands one total capture result to the session callback later, on the executor that runs this
 * task.
 */
public final class SessionResultTask implements Runnable {
    public final Camera2CameraControlImpl.CameraControlSessionCallback callback;
    public final TotalCaptureResult result;

    public SessionResultTask(Camera2CameraControlImpl.CameraControlSessionCallback callback, TotalCaptureResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        Camera2CameraControlImpl.CameraControlSessionCallback.deliver(callback, result);
    }
}
