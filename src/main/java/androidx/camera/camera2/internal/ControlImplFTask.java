package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.concurrent.Executor;

/**
 * Runnable that passes the control, an executor and a capture callback to
 * Camera2CameraControlImpl.f.
 */
public final class ControlImplFTask implements Runnable {

    public final Camera2CameraControlImpl controlImpl;
    /**
     * The executor is only passed through to f, and this task runs nothing on it.
     */
    public final Executor executor;
    public final CameraCaptureCallback callback;

    public ControlImplFTask(Camera2CameraControlImpl camera2CameraControlImpl, Executor executor, CameraCaptureCallback cameraCaptureCallback) {
        this.controlImpl = camera2CameraControlImpl;
        this.executor = executor;
        this.callback = cameraCaptureCallback;
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.f(this.controlImpl, this.executor, this.callback);
    }
}
