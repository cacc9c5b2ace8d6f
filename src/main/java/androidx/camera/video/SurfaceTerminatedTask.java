/*
 * A Runnable that calls VideoCapture.onSurfaceTerminated with the capture and DeferrableSurface
 * given to its constructor, so the call can be attached as a listener and run later.
 */
package androidx.camera.video;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Runs VideoCapture.onSurfaceTerminated for the captured capture and surface.
 */
public final class SurfaceTerminatedTask implements Runnable {
    public final VideoCapture m;
    public final DeferrableSurface n;

    public SurfaceTerminatedTask(VideoCapture capture, DeferrableSurface surface) {
        this.m = capture;
        this.n = surface;
    }

    @Override
    public final void run() {
        VideoCapture.onSurfaceTerminated(this.m, this.n);
    }
}
