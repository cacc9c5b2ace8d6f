package androidx.camera.core.processing;

import java.util.Map;

/**
 * Runs SurfaceProcessorNode.b for one map entry and its edge. The entry is the one captured at
 * construction, not looked up again.
 */
public final class x_2 implements Runnable {
    public final SurfaceProcessorNode m;
    public final SurfaceEdge n;
    public final Map.Entry o;

    public x_2(SurfaceProcessorNode surfaceProcessorNode, SurfaceEdge surfaceEdge, Map.Entry entry) {
        this.m = surfaceProcessorNode;
        this.n = surfaceEdge;
        this.o = entry;
    }

    @Override
    public final void run() {
        SurfaceProcessorNode.b(this.m, this.n, this.o);
    }
}
