package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Async step that continues the pipeline once a TotalCaptureResult arrives. The list and int are
 * bound earlier.
 */
public final class o0_2 implements AsyncFunction {
    public final Camera2CapturePipeline.Pipeline a;
    public final List b;
    public final int c;

    public o0_2(Camera2CapturePipeline.Pipeline pipeline, List list, int i) {
        a = pipeline;
        b = list;
        c = i;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The input must be a TotalCaptureResult or null. Anything else throws ClassCastException
        // here.
        return Camera2CapturePipeline.Pipeline.c(a, b, c, (TotalCaptureResult) obj);
    }
}
