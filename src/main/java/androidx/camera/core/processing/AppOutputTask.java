package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

/**
 * Runs SurfaceProcessorWithExecutor.forwardOutput for one SurfaceOutput on the effect's executor.
 */
public final class AppOutputTask implements Runnable {
    public final SurfaceProcessorWithExecutor m;
    public final SurfaceOutput n;

    public AppOutputTask(SurfaceProcessorWithExecutor surfaceProcessorWithExecutor, SurfaceOutput surfaceOutput) {
        this.m = surfaceProcessorWithExecutor;
        this.n = surfaceOutput;
    }

    @Override
    public final void run() {
        SurfaceProcessorWithExecutor.forwardOutput(this.m, this.n);
    }
}
