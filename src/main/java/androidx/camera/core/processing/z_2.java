package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

/**
 * Runs SurfaceProcessorWithExecutor.a for one SurfaceRequest on whichever executor it is posted
 * to, not on the caller's thread.
 */
public final class z_2 implements Runnable {
    public final SurfaceProcessorWithExecutor m;
    public final SurfaceRequest n;

    public z_2(SurfaceProcessorWithExecutor surfaceProcessorWithExecutor, SurfaceRequest surfaceRequest) {
        this.m = surfaceProcessorWithExecutor;
        this.n = surfaceRequest;
    }

    @Override
    public final void run() {
        SurfaceProcessorWithExecutor.a(this.m, this.n);
    }
}
