/*
 * Captures an edge and a rotation in degrees for the static SurfaceEdge.setRotation; the int is
 * copied at construction, so later changes to the caller's variable do not reach run.
 */
package androidx.camera.core.processing;

/**
 * Defers SurfaceEdge.setRotation, using the rotation captured at construction.
 */
public final class RotationTask implements Runnable {
    public final SurfaceEdge m;
    public final int n;

    public RotationTask(SurfaceEdge surfaceEdge, int rotationDegrees) {
        this.m = surfaceEdge;
        this.n = rotationDegrees;
    }

    @Override
    public final void run() {
        SurfaceEdge.setRotation(this.m, this.n);
    }
}
