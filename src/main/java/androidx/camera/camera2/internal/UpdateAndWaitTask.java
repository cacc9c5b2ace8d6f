/*
 * Holds a camera control and a completer so the static Camera2CameraControlImpl.updateAndWait can
 * run later on whichever executor receives this Runnable; the completer is what the caller's
 * future waits on.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Updates the session config and completes once a capture result shows it.
 */
public final class UpdateAndWaitTask implements Runnable {

    public final Camera2CameraControlImpl controlImpl;
    public final CallbackToFutureAdapter.Completer completer;

    public UpdateAndWaitTask(Camera2CameraControlImpl camera2CameraControlImpl, CallbackToFutureAdapter.Completer completer) {
        this.controlImpl = camera2CameraControlImpl;
        this.completer = completer;
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.updateAndWait(this.controlImpl, this.completer);
    }
}
