package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that passes one session's completer to CaptureSession.a. The return value becomes the
 * debug tag.
 */
public final class z0_2 implements CallbackToFutureAdapter.Resolver {
    public final CaptureSession a;

    public z0_2(CaptureSession capturesession) {
        a = capturesession;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CaptureSession.a(a, completer);
    }
}
