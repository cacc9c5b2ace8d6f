package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

/**
 * Runs SurfaceProcessorWithExecutor.forwardInput for one SurfaceRequest on the effect's executor.
 */
public final class AppInputTask implements Runnable {
    public final SurfaceProcessorWithExecutor m;
    public final SurfaceRequest n;

    public AppInputTask(SurfaceProcessorWithExecutor surfaceProcessorWithExecutor, SurfaceRequest surfaceRequest) {
        this.m = surfaceProcessorWithExecutor;
        this.n = surfaceRequest;
    }

    @Override
    public final void run() {
        SurfaceProcessorWithExecutor.forwardInput(this.m, this.n);
    }
}
