package androidx.camera.core.processing;

/**
 * Defers SurfaceProcessorNode.closeOutputs for this node to the executor running it.
 */
public final class CloseOutputsTask implements Runnable {
    public final SurfaceProcessorNode node;

    public CloseOutputsTask(SurfaceProcessorNode surfaceProcessorNode) {
        this.node = surfaceProcessorNode;
    }

    @Override
    public final void run() {
        SurfaceProcessorNode.closeOutputs(this.node);
    }
}
