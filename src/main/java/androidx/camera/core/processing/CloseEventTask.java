/*
 * Runnable that calls the static SurfaceOutputImpl.sendCloseEvent with the output and the
 * AtomicReference given to the constructor, so that call can be moved onto an executor rather than
 * running in the caller.
 */
package androidx.camera.core.processing;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs SurfaceOutputImpl.sendCloseEvent with the captured output and listener reference.
 */
public final class CloseEventTask implements Runnable {
    public final SurfaceOutputImpl m;
    public final AtomicReference n;

    public CloseEventTask(SurfaceOutputImpl surfaceOutputImpl, AtomicReference reference) {
        this.m = surfaceOutputImpl;
        this.n = reference;
    }

    @Override
    public final void run() {
        SurfaceOutputImpl.sendCloseEvent(this.m, this.n);
    }
}
