package androidx.camera.core.processing;

/**
 * Defers SurfaceEdge.invalidateEdge for this edge to the executor it is posted to.
 */
public final class InvalidateTask implements Runnable {
    public final SurfaceEdge edge;

    public InvalidateTask(SurfaceEdge surfaceEdge) {
        this.edge = surfaceEdge;
    }

    @Override
    public final void run() {
        SurfaceEdge.invalidateEdge(this.edge);
    }
}
