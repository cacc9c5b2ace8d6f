package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs the pipeline's pre-capture tasks.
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
        return Camera2CapturePipeline.Pipeline.preCapture(this.pipeline, this.flashMode, (TotalCaptureResult) obj);
    }
}
