package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * AsyncFunction that chains Pipeline.d with a capture id fixed at construction and the incoming
 * value cast to TotalCaptureResult.
 */
public final class PipelineResultMapper implements AsyncFunction {

    public final Camera2CapturePipeline.Pipeline pipeline;
    public final int flashMode;

    public PipelineResultMapper(Camera2CapturePipeline.Pipeline pipeline, int flashMode) {
        this.pipeline = pipeline;
        this.flashMode = flashMode;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        return Camera2CapturePipeline.Pipeline.d(this.pipeline, this.flashMode, (TotalCaptureResult) obj);
    }
}
