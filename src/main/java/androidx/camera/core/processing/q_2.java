package androidx.camera.core.processing;

/**
 * Defers SurfaceEdge.a, using the int captured at construction rather than a later value.
 */
public final class q_2 implements Runnable {
    public final SurfaceEdge m;
    public final int n;

    public q_2(SurfaceEdge surfaceEdge, int value) {
        this.m = surfaceEdge;
        this.n = value;
    }

    @Override
    public final void run() {
        SurfaceEdge.a(this.m, this.n);
    }
}
