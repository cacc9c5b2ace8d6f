package androidx.camera.video;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Runs VideoCapture.f for the captured capture and surface.
 */
public final class i0_2 implements Runnable {
    public final VideoCapture m;
    public final DeferrableSurface n;

    public i0_2(VideoCapture capture, DeferrableSurface surface) {
        this.m = capture;
        this.n = surface;
    }

    @Override
    public final void run() {
        VideoCapture.f(this.m, this.n);
    }
}
