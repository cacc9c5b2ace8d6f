package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that passes the completer to ResultListener.a. Whatever that returns becomes the
 * future's debug tag.
 */
public final class s0_2 implements CallbackToFutureAdapter.Resolver {
    public final Camera2CapturePipeline.ResultListener a;

    public s0_2(Camera2CapturePipeline.ResultListener resultlistener) {
        a = resultlistener;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CapturePipeline.ResultListener.a(a, completer);
    }
}
