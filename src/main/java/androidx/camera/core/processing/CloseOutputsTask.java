package androidx.camera.core.processing;

/**
 * Defers SurfaceProcessorNode.closeOutputs for this node to the executor running it.
 */
public final class CloseOutputsTask implements Runnable {
    public final SurfaceProcessorNode m;

    public CloseOutputsTask(SurfaceProcessorNode surfaceProcessorNode) {
        this.m = surfaceProcessorNode;
    }

    @Override
    public final void run() {
        SurfaceProcessorNode.closeOutputs(this.m);
    }
}
