package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that gives the completer to TorchTask.b. The return value becomes the future's debug
 * tag.
 */
public final class v0_2 implements CallbackToFutureAdapter.Resolver {
    public final Camera2CapturePipeline.TorchTask a;

    public v0_2(Camera2CapturePipeline.TorchTask torchtask) {
        a = torchtask;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CapturePipeline.TorchTask.b(a, completer);
    }
}
