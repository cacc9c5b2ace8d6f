package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;

/**
 * Tells one capture callback of a capture result, on the executor that runs this task.
 */
public final class CallbackCompletedTask implements Runnable {
    public final CameraCaptureCallback callback;
    public final CameraCaptureResult result;

    public CallbackCompletedTask(CameraCaptureCallback callback, CameraCaptureResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        Camera2CameraControlImpl.CameraCaptureCallbackSet.completed(callback, result);
    }
}
