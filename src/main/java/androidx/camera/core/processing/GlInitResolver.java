/*
 * Used to build a future through CallbackToFutureAdapter: attachCompleter runs as the future is
 * created and forwards the processor, the shader provider and the new completer to the static
 * postGlInit, returning its result as the tag.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that passes the completer and shader provider to DefaultSurfaceProcessor.postGlInit.
 */
public final class GlInitResolver implements CallbackToFutureAdapter.Resolver {
    public final DefaultSurfaceProcessor a;
    public final ShaderProvider b;

    public GlInitResolver(DefaultSurfaceProcessor defaultSurfaceProcessor, ShaderProvider shaderProvider) {
        this.a = defaultSurfaceProcessor;
        this.b = shaderProvider;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DefaultSurfaceProcessor.postGlInit(this.a, this.b, completer);
    }
}
