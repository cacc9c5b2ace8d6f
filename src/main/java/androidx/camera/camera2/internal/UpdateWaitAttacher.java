/*
 * Resolver that, when CallbackToFutureAdapter builds the future, calls the static waitForUpdate
 * with the captured control, the captured session update id and the new completer, and returns
 * that call's result as the future's tag.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that waits for a capture result with the session update id.
 */
public final class UpdateWaitAttacher implements CallbackToFutureAdapter.Resolver {

    public final Camera2CameraControlImpl controlImpl;
    public final long sessionUpdateId;

    public UpdateWaitAttacher(Camera2CameraControlImpl camera2CameraControlImpl, long sessionUpdateId) {
        this.controlImpl = camera2CameraControlImpl;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControlImpl.waitForUpdate(this.controlImpl, this.sessionUpdateId, completer);
    }
}
