package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver for one camera that forwards to Camera2CameraImpl.j. Compare p_2, which forwards to h.
 */
public final class x_2 implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraImpl a;

    public x_2(Camera2CameraImpl camera2cameraimpl) {
        a = camera2cameraimpl;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraImpl.j(a, completer);
    }
}
