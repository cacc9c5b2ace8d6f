package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Closes the DeferrableSurface when run. Compare ReleaseProviderTask, which only drops a use.
 */
public final class CloseProviderTask implements Runnable {
    public final DeferrableSurface surface;

    public CloseProviderTask(DeferrableSurface deferrableSurface) {
        this.surface = deferrableSurface;
    }

    @Override
    public final void run() {
        this.surface.close();
    }
}
