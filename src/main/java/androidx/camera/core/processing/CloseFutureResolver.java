/*
 * When CallbackToFutureAdapter creates the close future, attachCompleter passes that future's
 * completer to the static setCloseCompleter for the captured output and returns its result, which
 * the adapter keeps as the debug tag.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that hands the close future's completer to SurfaceOutputImpl.setCloseCompleter.
 */
public final class CloseFutureResolver implements CallbackToFutureAdapter.Resolver {
    public final SurfaceOutputImpl output;

    public CloseFutureResolver(SurfaceOutputImpl surfaceOutputImpl) {
        this.output = surfaceOutputImpl;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return SurfaceOutputImpl.setCloseCompleter(this.output, completer);
    }
}
