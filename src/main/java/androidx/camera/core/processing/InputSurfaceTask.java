package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

/**
 * Runs DefaultSurfaceProcessor.createInputSurface for one SurfaceRequest on the GL thread.
 */
public final class InputSurfaceTask implements Runnable {
    public final DefaultSurfaceProcessor m;
    public final SurfaceRequest n;

    public InputSurfaceTask(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceRequest surfaceRequest) {
        this.m = defaultSurfaceProcessor;
        this.n = surfaceRequest;
    }

    @Override
    public final void run() {
        DefaultSurfaceProcessor.createInputSurface(this.m, this.n);
    }
}
