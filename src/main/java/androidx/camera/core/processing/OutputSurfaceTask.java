package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

/**
 * Runs DefaultSurfaceProcessor.addOutputSurface for one SurfaceOutput on the GL thread.
 */
public final class OutputSurfaceTask implements Runnable {
    public final DefaultSurfaceProcessor m;
    public final SurfaceOutput n;

    public OutputSurfaceTask(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceOutput surfaceOutput) {
        this.m = defaultSurfaceProcessor;
        this.n = surfaceOutput;
    }

    @Override
    public final void run() {
        DefaultSurfaceProcessor.addOutputSurface(this.m, this.n);
    }
}
