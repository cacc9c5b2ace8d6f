package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Submits the still captures once the pre-capture is done.
 */
public final class PipelineCaptureStep implements AsyncFunction {
    public final Camera2CapturePipeline.Pipeline pipeline;
    public final List captureConfigs;
    public final int flashMode;

    public PipelineCaptureStep(Camera2CapturePipeline.Pipeline pipeline, List captureConfigs, int flashMode) {
        this.pipeline = pipeline;
        this.captureConfigs = captureConfigs;
        this.flashMode = flashMode;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The input must be a TotalCaptureResult or null. Anything else throws ClassCastException
        // here.
        return Camera2CapturePipeline.Pipeline.capture(pipeline, captureConfigs, flashMode, (TotalCaptureResult) obj);
    }
}
