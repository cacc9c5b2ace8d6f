package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

/**
 * Carries a SurfaceRequest onto the executor that runs it, then calls DefaultSurfaceProcessor.c.
 */
public final class f_2 implements Runnable {
    public final DefaultSurfaceProcessor m;
    public final SurfaceRequest n;

    public f_2(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceRequest surfaceRequest) {
        this.m = defaultSurfaceProcessor;
        this.n = surfaceRequest;
    }

    @Override
    public final void run() {
        DefaultSurfaceProcessor.c(this.m, this.n);
    }
}
