package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;

/**
 * Runnable that passes one captured capture callback to CameraCaptureCallbackSet.b when run.
 */
public final class CallbackSetBTask implements Runnable {

    public final CameraCaptureCallback callback;

    public CallbackSetBTask(CameraCaptureCallback cameraCaptureCallback) {
        this.callback = cameraCaptureCallback;
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.CameraCaptureCallbackSet.b(this.callback);
    }
}
