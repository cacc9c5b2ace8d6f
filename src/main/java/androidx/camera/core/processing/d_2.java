package androidx.camera.core.processing;

/**
 * Defers DefaultSurfaceProcessor.f for this processor to whichever executor runs it.
 */
public final class d_2 implements Runnable {
    public final DefaultSurfaceProcessor m;

    public d_2(DefaultSurfaceProcessor defaultSurfaceProcessor) {
        this.m = defaultSurfaceProcessor;
    }

    @Override
    public final void run() {
        DefaultSurfaceProcessor.f(this.m);
    }
}
