/*
 * Binds a DefaultSurfaceProcessor and one SurfaceRequest so the static createInputSurface runs for
 * them on whatever thread executes this Runnable; the caller picks that thread through the
 * executor it posts to.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

/**
 * Runs DefaultSurfaceProcessor.createInputSurface for one SurfaceRequest on the GL thread.
 */
public final class InputSurfaceTask implements Runnable {
    public final DefaultSurfaceProcessor processor;
    public final SurfaceRequest request;

    public InputSurfaceTask(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceRequest surfaceRequest) {
        this.processor = defaultSurfaceProcessor;
        this.request = surfaceRequest;
    }

    @Override
    public final void run() {
        DefaultSurfaceProcessor.createInputSurface(this.processor, this.request);
    }
}
