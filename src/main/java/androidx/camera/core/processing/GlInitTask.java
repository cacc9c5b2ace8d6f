/*
 * Runnable wrapper that lets the static DefaultSurfaceProcessor.initGl be posted to an executor;
 * the processor, shader provider and completer are fixed at construction, so every run passes the
 * same three objects.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runs DefaultSurfaceProcessor.initGl with the captured shader provider and completer.
 */
public final class GlInitTask implements Runnable {
    public final DefaultSurfaceProcessor m;
    public final ShaderProvider n;
    public final CallbackToFutureAdapter.Completer o;

    public GlInitTask(DefaultSurfaceProcessor defaultSurfaceProcessor, ShaderProvider shaderProvider, CallbackToFutureAdapter.Completer completer) {
        this.m = defaultSurfaceProcessor;
        this.n = shaderProvider;
        this.o = completer;
    }

    @Override
    public final void run() {
        DefaultSurfaceProcessor.initGl(this.m, this.n, this.o);
    }
}
