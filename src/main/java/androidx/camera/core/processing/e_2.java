package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

/**
 * Runs DefaultSurfaceProcessor.a for one SurfaceOutput on the executor it is posted to.
 */
public final class e_2 implements Runnable {
    public final DefaultSurfaceProcessor m;
    public final SurfaceOutput n;

    public e_2(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceOutput surfaceOutput) {
        this.m = defaultSurfaceProcessor;
        this.n = surfaceOutput;
    }

    @Override
    public final void run() {
        DefaultSurfaceProcessor.a(this.m, this.n);
    }
}
