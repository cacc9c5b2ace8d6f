package androidx.camera.core.processing;

/**
 * Defers DefaultSurfaceProcessor.releaseIfIdle for this processor to whichever executor runs it.
 */
public final class ReleaseTask implements Runnable {
    public final DefaultSurfaceProcessor processor;

    public ReleaseTask(DefaultSurfaceProcessor defaultSurfaceProcessor) {
        this.processor = defaultSurfaceProcessor;
    }

    @Override
    public final void run() {
        DefaultSurfaceProcessor.releaseIfIdle(this.processor);
    }
}
