package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;

/**
 * Runnable that passes one captured callback and one captured failure to
 * CameraCaptureCallbackSet.c. Both are fixed when the task is built.
 */
public final class CallbackSetFailureTask implements Runnable {

    public final CameraCaptureCallback callback;
    public final CameraCaptureFailure failure;

    public CallbackSetFailureTask(CameraCaptureCallback cameraCaptureCallback, CameraCaptureFailure cameraCaptureFailure) {
        this.callback = cameraCaptureCallback;
        this.failure = cameraCaptureFailure;
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.CameraCaptureCallbackSet.c(this.callback, this.failure);
    }
}
