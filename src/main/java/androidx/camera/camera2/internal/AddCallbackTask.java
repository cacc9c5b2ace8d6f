package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.concurrent.Executor;

/**
 * Adds a session capture callback, told on its own executor, to the control.
 */
public final class AddCallbackTask implements Runnable {

    public final Camera2CameraControlImpl controlImpl;
    /**
     * The executor the callback is told on; this task runs nothing on it.
     */
    public final Executor executor;
    public final CameraCaptureCallback callback;

    public AddCallbackTask(Camera2CameraControlImpl camera2CameraControlImpl, Executor executor, CameraCaptureCallback cameraCaptureCallback) {
        this.controlImpl = camera2CameraControlImpl;
        this.executor = executor;
        this.callback = cameraCaptureCallback;
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.addCallback(this.controlImpl, this.executor, this.callback);
    }
}
