/*
 * Binds a DefaultSurfaceProcessor and one SurfaceOutput so the static addOutputSurface runs for
 * them on whatever thread executes this Runnable, which the caller picks through the executor it
 * posts to.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

/**
 * Runs DefaultSurfaceProcessor.addOutputSurface for one SurfaceOutput on the GL thread.
 */
public final class OutputSurfaceTask implements Runnable {
    public final DefaultSurfaceProcessor processor;
    public final SurfaceOutput output;

    public OutputSurfaceTask(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceOutput surfaceOutput) {
        this.processor = defaultSurfaceProcessor;
        this.output = surfaceOutput;
    }

    @Override
    public final void run() {
        DefaultSurfaceProcessor.addOutputSurface(this.processor, this.output);
    }
}
