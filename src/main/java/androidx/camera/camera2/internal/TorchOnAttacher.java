/*
 * Lets a CallbackToFutureAdapter future start the torch step: as the future is built,
 * attachCompleter hands the captured TorchTask and the new completer to the static
 * TorchTask.torchOn and returns its result as the future's tag.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that turns the torch on for a pre-capture.
 */
public final class TorchOnAttacher implements CallbackToFutureAdapter.Resolver {
    public final Camera2CapturePipeline.TorchTask task;

    public TorchOnAttacher(Camera2CapturePipeline.TorchTask task) {
        this.task = task;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CapturePipeline.TorchTask.torchOn(task, completer);
    }
}
