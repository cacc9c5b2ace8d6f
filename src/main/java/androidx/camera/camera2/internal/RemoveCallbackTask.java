/*
 * Runnable that keeps a control and a callback. run passes both to
 * Camera2CameraControlImpl.removeCallback on the executing thread.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;

/**
 * Removes a session capture callback from the control, on its executor.
 */
public final class RemoveCallbackTask implements Runnable {

    public final Camera2CameraControlImpl controlImpl;
    public final CameraCaptureCallback callback;

    public RemoveCallbackTask(Camera2CameraControlImpl camera2CameraControlImpl, CameraCaptureCallback cameraCaptureCallback) {
        this.controlImpl = camera2CameraControlImpl;
        this.callback = cameraCaptureCallback;
    }

    @Override
    public void run() {
        // Unlike AddCallbackTask, removal passes no executor, only the control and the callback.
        Camera2CameraControlImpl.removeCallback(this.controlImpl, this.callback);
    }
}
