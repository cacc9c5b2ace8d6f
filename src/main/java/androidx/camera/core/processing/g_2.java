package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runs DefaultSurfaceProcessor.g on the executor it is posted to. The completer travels along, so
 * the pending future is handed to that call.
 */
public final class g_2 implements Runnable {
    public final DefaultSurfaceProcessor m;
    public final ShaderProvider n;
    public final CallbackToFutureAdapter.Completer o;

    public g_2(DefaultSurfaceProcessor defaultSurfaceProcessor, ShaderProvider shaderProvider, CallbackToFutureAdapter.Completer completer) {
        this.m = defaultSurfaceProcessor;
        this.n = shaderProvider;
        this.o = completer;
    }

    @Override
    public final void run() {
        DefaultSurfaceProcessor.g(this.m, this.n, this.o);
    }
}
