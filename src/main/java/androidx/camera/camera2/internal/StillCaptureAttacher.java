/*
 * Adapts a capture pipeline and a capture config builder into a CallbackToFutureAdapter resolver,
 * so the static Pipeline.attachCapture runs when the future is created and receives that future's
 * completer.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that completes with a still capture's request.
 */
public final class StillCaptureAttacher implements CallbackToFutureAdapter.Resolver {
    public final Camera2CapturePipeline.Pipeline pipeline;
    public final CaptureConfig.Builder builder;

    public StillCaptureAttacher(Camera2CapturePipeline.Pipeline pipeline, CaptureConfig.Builder builder) {
        this.pipeline = pipeline;
        this.builder = builder;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // CallbackToFutureAdapter keeps the returned object as the future's debug tag.
        return Camera2CapturePipeline.Pipeline.attachCapture(pipeline, builder, completer);
    }
}
