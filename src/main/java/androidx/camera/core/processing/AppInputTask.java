/*
 * Captures a processor wrapper and a SurfaceRequest so the static
 * SurfaceProcessorWithExecutor.forwardInput runs for that pair when this Runnable executes; the
 * caller picks the thread by picking the executor.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

/**
 * Runs SurfaceProcessorWithExecutor.forwardInput for one SurfaceRequest on the effect's executor.
 */
public final class AppInputTask implements Runnable {
    public final SurfaceProcessorWithExecutor processor;
    public final SurfaceRequest request;

    public AppInputTask(SurfaceProcessorWithExecutor surfaceProcessorWithExecutor, SurfaceRequest surfaceRequest) {
        this.processor = surfaceProcessorWithExecutor;
        this.request = surfaceRequest;
    }

    @Override
    public final void run() {
        SurfaceProcessorWithExecutor.forwardInput(this.processor, this.request);
    }
}
