package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that gives the completer to Pipeline.a. CallbackToFutureAdapter uses the returned
 * object as the future's debug tag.
 */
public final class p0_2 implements CallbackToFutureAdapter.Resolver {
    public final Camera2CapturePipeline.Pipeline a;
    public final CaptureConfig.Builder b;

    public p0_2(Camera2CapturePipeline.Pipeline pipeline, CaptureConfig.Builder builder) {
        a = pipeline;
        b = builder;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CapturePipeline.Pipeline.a(a, b, completer);
    }
}
