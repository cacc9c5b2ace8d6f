package androidx.camera.video;

import android.view.Surface;

/**
 * Runs VideoEncoderSession.c with the surface captured at construction.
 */
public final class v0_2 implements Runnable {
    public final VideoEncoderSession m;
    public final Surface n;

    public v0_2(VideoEncoderSession videoEncoderSession, Surface surface) {
        this.m = videoEncoderSession;
        this.n = surface;
    }

    @Override
    public final void run() {
        VideoEncoderSession.c(this.m, this.n);
    }
}
