package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Defers ProcessingCaptureSession.c for one deferrable surface. No session is captured.
 */
public final class s1_2 implements Runnable {
    public final DeferrableSurface m;

    public s1_2(DeferrableSurface deferrablesurface) {
        m = deferrablesurface;
    }

    @Override
    public final void run() {
        ProcessingCaptureSession.c(m);
    }
}
