package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

/**
 * Runs SurfaceProcessorWithExecutor.b for one SurfaceOutput on whichever executor it is posted to.
 */
public final class y_2 implements Runnable {
    public final SurfaceProcessorWithExecutor m;
    public final SurfaceOutput n;

    public y_2(SurfaceProcessorWithExecutor surfaceProcessorWithExecutor, SurfaceOutput surfaceOutput) {
        this.m = surfaceProcessorWithExecutor;
        this.n = surfaceOutput;
    }

    @Override
    public final void run() {
        SurfaceProcessorWithExecutor.b(this.m, this.n);
    }
}
