package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that binds the completer supplied by the adapter to AePreCaptureTask.a and returns a's
 * result.
 */
public final class AePreCaptureCompleterAttacher implements CallbackToFutureAdapter.Resolver {

    public final Camera2CapturePipeline.AePreCaptureTask aePreCaptureTask;

    public AePreCaptureCompleterAttacher(Camera2CapturePipeline.AePreCaptureTask aePreCaptureTask) {
        this.aePreCaptureTask = aePreCaptureTask;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CapturePipeline.AePreCaptureTask.a(this.aePreCaptureTask, completer);
    }
}
