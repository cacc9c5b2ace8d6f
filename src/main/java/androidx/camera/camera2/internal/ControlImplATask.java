package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runnable that hands the control and a pending future's completer to Camera2CameraControlImpl.a
 * when run.
 */
public final class ControlImplATask implements Runnable {

    public final Camera2CameraControlImpl controlImpl;
    public final CallbackToFutureAdapter.Completer completer;

    public ControlImplATask(Camera2CameraControlImpl camera2CameraControlImpl, CallbackToFutureAdapter.Completer completer) {
        this.controlImpl = camera2CameraControlImpl;
        this.completer = completer;
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.a(this.controlImpl, this.completer);
    }
}
