package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that binds one camera to Camera2CameraImpl.h. The completer arrives only when the
 * future is created.
 */
public final class p_2 implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraImpl a;

    public p_2(Camera2CameraImpl camera2cameraimpl) {
        a = camera2cameraimpl;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraImpl.h(a, completer);
    }
}
