/*
 * Resolver for CallbackToFutureAdapter that hands the new completer to the listener through
 * Camera2CapturePipeline.ResultListener.holdCompleter.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that gives a result listener its completer.
 */
public final class ResultListenerAttacher implements CallbackToFutureAdapter.Resolver {
    public final Camera2CapturePipeline.ResultListener listener;

    public ResultListenerAttacher(Camera2CapturePipeline.ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CapturePipeline.ResultListener.holdCompleter(listener, completer);
    }
}
