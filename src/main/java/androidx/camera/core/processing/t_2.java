package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver for a SurfaceOutputImpl future. SurfaceOutputImpl.b receives the completer and supplies
 * the debug label.
 */
public final class t_2 implements CallbackToFutureAdapter.Resolver {
    public final SurfaceOutputImpl a;

    public t_2(SurfaceOutputImpl surfaceOutputImpl) {
        this.a = surfaceOutputImpl;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return SurfaceOutputImpl.b(this.a, completer);
    }
}
