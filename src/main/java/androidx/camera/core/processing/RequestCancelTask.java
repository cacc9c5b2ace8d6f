package androidx.camera.core.processing;

/**
 * Defers SurfaceEdge.onRequestCancelled for this edge to the executor it is posted to.
 */
public final class RequestCancelTask implements Runnable {
    public final SurfaceEdge edge;

    public RequestCancelTask(SurfaceEdge surfaceEdge) {
        this.edge = surfaceEdge;
    }

    @Override
    public final void run() {
        SurfaceEdge.onRequestCancelled(this.edge);
    }
}
