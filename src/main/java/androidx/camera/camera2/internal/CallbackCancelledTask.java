/*
 * Wraps one callback so its cancellation can be posted to an executor. run hands it to the static
 * CameraCaptureCallbackSet.cancelled, which is given no control or set instance.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;

/**
 * Tells one capture callback that its capture was cancelled.
 */
public final class CallbackCancelledTask implements Runnable {

    public final CameraCaptureCallback callback;

    public CallbackCancelledTask(CameraCaptureCallback cameraCaptureCallback) {
        this.callback = cameraCaptureCallback;
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.CameraCaptureCallbackSet.cancelled(this.callback);
    }
}
