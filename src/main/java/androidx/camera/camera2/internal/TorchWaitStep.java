/*
 * Acts as an AsyncFunction link after a Void future: apply casts its input to Void, which can only
 * be null, and returns the future from TorchTask.awaitResult for the captured task.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Waits for a 3A-converged result once the torch is on.
 */
public final class TorchWaitStep implements AsyncFunction {
    public final Camera2CapturePipeline.TorchTask task;

    public TorchWaitStep(Camera2CapturePipeline.TorchTask task) {
        this.task = task;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        return Camera2CapturePipeline.TorchTask.awaitResult(task, (Void) obj);
    }
}
