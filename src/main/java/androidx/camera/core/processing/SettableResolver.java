/*
 * When CallbackToFutureAdapter builds the future, attachCompleter gives its completer to the
 * static SettableSurface.setCompleter for the captured surface; the adapter keeps the returned
 * object as the future's debug tag.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that hands the completer to SettableSurface.setCompleter for this surface.
 */
public final class SettableResolver implements CallbackToFutureAdapter.Resolver {
    public final SurfaceEdge.SettableSurface surface;

    public SettableResolver(SurfaceEdge.SettableSurface settableSurface) {
        this.surface = settableSurface;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return SurfaceEdge.SettableSurface.setCompleter(this.surface, completer);
    }
}
