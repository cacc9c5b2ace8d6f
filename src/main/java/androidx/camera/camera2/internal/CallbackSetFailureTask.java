package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;

/**
 * Tells one capture callback of a capture failure.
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
        Camera2CameraControlImpl.CameraCaptureCallbackSet.failed(this.callback, this.failure);
    }
}
