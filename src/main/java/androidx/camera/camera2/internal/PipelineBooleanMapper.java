package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Waits for a 3A-converged result when a pre-capture task asked for it.
 */
public final class PipelineBooleanMapper implements AsyncFunction {

    public final Camera2CapturePipeline.Pipeline pipeline;

    public PipelineBooleanMapper(Camera2CapturePipeline.Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        return Camera2CapturePipeline.Pipeline.waitFor3A(this.pipeline, (Boolean) obj);
    }
}
