package androidx.camera.core.processing;

/**
 * Defers SurfaceEdge.c for this edge to the executor it is posted to.
 */
public final class o_2 implements Runnable {
    public final SurfaceEdge m;

    public o_2(SurfaceEdge surfaceEdge) {
        this.m = surfaceEdge;
    }

    @Override
    public final void run() {
        SurfaceEdge.c(this.m);
    }
}
