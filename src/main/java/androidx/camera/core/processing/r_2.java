package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that hands the completer to SettableSurface.c for this surface. That call's result
 * becomes the future's debug label.
 */
public final class r_2 implements CallbackToFutureAdapter.Resolver {
    public final SurfaceEdge.SettableSurface a;

    public r_2(SurfaceEdge.SettableSurface settableSurface) {
        this.a = settableSurface;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return SurfaceEdge.SettableSurface.c(this.a, completer);
    }
}
