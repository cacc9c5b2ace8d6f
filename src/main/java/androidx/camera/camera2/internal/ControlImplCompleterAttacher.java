package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that binds the completer supplied by the adapter to this control through
 * Camera2CameraControlImpl.c, returning c's result.
 */
public final class ControlImplCompleterAttacher implements CallbackToFutureAdapter.Resolver {

    public final Camera2CameraControlImpl controlImpl;

    public ControlImplCompleterAttacher(Camera2CameraControlImpl camera2CameraControlImpl) {
        this.controlImpl = camera2CameraControlImpl;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControlImpl.c(this.controlImpl, completer);
    }
}
