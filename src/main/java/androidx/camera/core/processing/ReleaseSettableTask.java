/*
 * Runnable that decrements the use count of a SurfaceEdge.SettableSurface once per run, mirroring
 * ReleaseProviderTask for settable surfaces.
 */
package androidx.camera.core.processing;

public final class ReleaseSettableTask implements Runnable {
    public final SurfaceEdge.SettableSurface surface;

    public ReleaseSettableTask(SurfaceEdge.SettableSurface settableSurface) {
        this.surface = settableSurface;
    }

    @Override
    public final void run() {
        this.surface.decrementUseCount();
    }
}
