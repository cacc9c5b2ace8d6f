package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * AsyncFunction that casts its input to Boolean and chains Pipeline.b. An input of any other type
 * throws ClassCastException.
 */
public final class PipelineBooleanMapper implements AsyncFunction {

    public final Camera2CapturePipeline.Pipeline pipeline;

    public PipelineBooleanMapper(Camera2CapturePipeline.Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        return Camera2CapturePipeline.Pipeline.b(this.pipeline, (Boolean) obj);
    }
}
