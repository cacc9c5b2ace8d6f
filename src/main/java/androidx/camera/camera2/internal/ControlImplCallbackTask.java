package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;

/**
 * Runnable that passes the control and one capture callback, fixed when the task is built, to
 * Camera2CameraControlImpl.b.
 */
public final class ControlImplCallbackTask implements Runnable {

    public final Camera2CameraControlImpl controlImpl;
    public final CameraCaptureCallback callback;

    public ControlImplCallbackTask(Camera2CameraControlImpl camera2CameraControlImpl, CameraCaptureCallback cameraCaptureCallback) {
        this.controlImpl = camera2CameraControlImpl;
        this.callback = cameraCaptureCallback;
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.b(this.controlImpl, this.callback);
    }
}
