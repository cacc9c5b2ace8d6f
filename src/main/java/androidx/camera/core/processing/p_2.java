package androidx.camera.core.processing;

/**
 * Defers SurfaceEdge.d for this edge to the executor it is posted to.
 */
public final class p_2 implements Runnable {
    public final SurfaceEdge m;

    public p_2(SurfaceEdge surfaceEdge) {
        this.m = surfaceEdge;
    }

    @Override
    public final void run() {
        SurfaceEdge.d(this.m);
    }
}
