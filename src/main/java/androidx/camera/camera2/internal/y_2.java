package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that binds a camera and a string, passed before the completer, to Camera2CameraImpl.a.
 */
public final class y_2 implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraImpl a;
    public final String b;

    public y_2(Camera2CameraImpl camera2cameraimpl, String str) {
        a = camera2cameraimpl;
        b = str;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraImpl.a(a, b, completer);
    }
}
