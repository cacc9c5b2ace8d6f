package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that passes the completer, with the captured processor and shader provider, to
 * DefaultSurfaceProcessor.b. Its return value becomes the future's debug label.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver {
    public final DefaultSurfaceProcessor a;
    public final ShaderProvider b;

    public a_2(DefaultSurfaceProcessor defaultSurfaceProcessor, ShaderProvider shaderProvider) {
        this.a = defaultSurfaceProcessor;
        this.b = shaderProvider;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DefaultSurfaceProcessor.b(this.a, this.b, completer);
    }
}
