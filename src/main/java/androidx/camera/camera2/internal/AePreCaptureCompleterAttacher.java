package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that starts the AE pre-capture trigger with the future's completer.
 */
public final class AePreCaptureCompleterAttacher implements CallbackToFutureAdapter.Resolver {

    public final Camera2CapturePipeline.AePreCaptureTask aePreCaptureTask;

    public AePreCaptureCompleterAttacher(Camera2CapturePipeline.AePreCaptureTask aePreCaptureTask) {
        this.aePreCaptureTask = aePreCaptureTask;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CapturePipeline.AePreCaptureTask.triggerAePreCapture(this.aePreCaptureTask, completer);
    }
}
