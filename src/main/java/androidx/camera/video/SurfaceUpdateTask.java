/*
 * A Runnable that calls VideoEncoderSession.notifySurfaceUpdate with the session and one Surface
 * fixed at construction. Each task always passes that same Surface, so a newer Surface needs a new
 * task.
 */
package androidx.camera.video;

import android.view.Surface;

/**
 * Runs VideoEncoderSession.notifySurfaceUpdate with the surface captured at construction.
 */
public final class SurfaceUpdateTask implements Runnable {
    public final VideoEncoderSession m;
    public final Surface n;

    public SurfaceUpdateTask(VideoEncoderSession videoEncoderSession, Surface surface) {
        this.m = videoEncoderSession;
        this.n = surface;
    }

    @Override
    public final void run() {
        VideoEncoderSession.notifySurfaceUpdate(this.m, this.n);
    }
}
