package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that binds the completer from the adapter to Camera2CameraControlImpl.h, together with
 * a timeout fixed at construction.
 */
public final class ControlImplTimedCompleterAttacher implements CallbackToFutureAdapter.Resolver {

    public final Camera2CameraControlImpl controlImpl;
    /**
     * The name says nanoseconds, and the value is passed to h unconverted.
     */
    public final long timeoutNanos;

    public ControlImplTimedCompleterAttacher(Camera2CameraControlImpl camera2CameraControlImpl, long timeoutNanos) {
        this.controlImpl = camera2CameraControlImpl;
        this.timeoutNanos = timeoutNanos;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControlImpl.h(this.controlImpl, this.timeoutNanos, completer);
    }
}
