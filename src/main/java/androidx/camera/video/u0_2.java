package androidx.camera.video;

/**
 * Runs VideoEncoderSession.f for the captured session.
 */
public final class u0_2 implements Runnable {
    public final VideoEncoderSession m;

    public u0_2(VideoEncoderSession videoEncoderSession) {
        this.m = videoEncoderSession;
    }

    @Override
    public final void run() {
        VideoEncoderSession.f(this.m);
    }
}
