/*
 * Runnable that drops one use of a DeferrableSurface by decrementing its use count, rather than
 * closing it as CloseProviderTask does.
 */
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

public final class ReleaseProviderTask implements Runnable {
    public final DeferrableSurface surface;

    public ReleaseProviderTask(DeferrableSurface deferrableSurface) {
        this.surface = deferrableSurface;
    }

    @Override
    public final void run() {
        this.surface.decrementUseCount();
    }
}
