package androidx.camera.core.processing;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands SurfaceOutputImpl.a the same AtomicReference the creator holds, so writes through it are
 * seen by both.
 */
public final class u_2 implements Runnable {
    public final SurfaceOutputImpl m;
    public final AtomicReference n;

    public u_2(SurfaceOutputImpl surfaceOutputImpl, AtomicReference reference) {
        this.m = surfaceOutputImpl;
        this.n = reference;
    }

    @Override
    public final void run() {
        SurfaceOutputImpl.a(this.m, this.n);
    }
}
