package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Async torch step. The Void input can only be null, so only the captured task matters.
 */
public final class u0_2 implements AsyncFunction {
    public final Camera2CapturePipeline.TorchTask a;

    public u0_2(Camera2CapturePipeline.TorchTask torchtask) {
        a = torchtask;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        return Camera2CapturePipeline.TorchTask.a(a, (Void) obj);
    }
}
