/*
 * Runnable that defers the static SurfaceProcessorNode.setupOutput until an executor runs it; the
 * node, the input edge and a single Map.Entry are fixed at construction, so each task handles only
 * the entry it was given.
 */
package androidx.camera.core.processing;

import java.util.Map;

/**
 * Runs SurfaceProcessorNode.setupOutput for the captured input edge and output entry.
 */
public final class SetupOutputTask implements Runnable {
    public final SurfaceProcessorNode m;
    public final SurfaceEdge n;
    public final Map.Entry o;

    public SetupOutputTask(SurfaceProcessorNode surfaceProcessorNode, SurfaceEdge surfaceEdge, Map.Entry entry) {
        this.m = surfaceProcessorNode;
        this.n = surfaceEdge;
        this.o = entry;
    }

    @Override
    public final void run() {
        SurfaceProcessorNode.setupOutput(this.m, this.n, this.o);
    }
}
