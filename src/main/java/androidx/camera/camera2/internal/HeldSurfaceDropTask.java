package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Drops a terminated processor surface from the held ones.
 */
public final class HeldSurfaceDropTask implements Runnable {
    public final DeferrableSurface surface;

    public HeldSurfaceDropTask(DeferrableSurface surface) {
        this.surface = surface;
    }

    @Override
    public final void run() {
        ProcessingCaptureSession.dropHeld(surface);
    }
}
