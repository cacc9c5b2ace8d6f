package androidx.camera.core.processing;

/**
 * Defers SurfaceProcessorNode.c for this node to the executor running it.
 */
public final class w_2 implements Runnable {
    public final SurfaceProcessorNode m;

    public w_2(SurfaceProcessorNode surfaceProcessorNode) {
        this.m = surfaceProcessorNode;
    }

    @Override
    public final void run() {
        SurfaceProcessorNode.c(this.m);
    }
}
