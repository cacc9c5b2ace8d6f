/*
 * Captures a processor wrapper and a SurfaceOutput so the static
 * SurfaceProcessorWithExecutor.forwardOutput runs for that pair when this Runnable executes; the
 * caller picks the thread by picking the executor.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

/**
 * Runs SurfaceProcessorWithExecutor.forwardOutput for one SurfaceOutput on the effect's executor.
 */
public final class AppOutputTask implements Runnable {
    public final SurfaceProcessorWithExecutor processor;
    public final SurfaceOutput output;

    public AppOutputTask(SurfaceProcessorWithExecutor surfaceProcessorWithExecutor, SurfaceOutput surfaceOutput) {
        this.processor = surfaceProcessorWithExecutor;
        this.output = surfaceOutput;
    }

    @Override
    public final void run() {
        SurfaceProcessorWithExecutor.forwardOutput(this.processor, this.output);
    }
}
