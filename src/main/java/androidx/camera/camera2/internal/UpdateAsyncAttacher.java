/*
 * Resolver whose attachCompleter passes the captured camera control and the completer of the
 * future being built to the static updateAsync, returning its value, which CallbackToFutureAdapter
 * keeps as the future's debug tag.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that updates the session config.
 */
public final class UpdateAsyncAttacher implements CallbackToFutureAdapter.Resolver {

    public final Camera2CameraControlImpl controlImpl;

    public UpdateAsyncAttacher(Camera2CameraControlImpl camera2CameraControlImpl) {
        this.controlImpl = camera2CameraControlImpl;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControlImpl.updateAsync(this.controlImpl, completer);
    }
}
