package androidx.camera.video;

/**
 * Runs VideoEncoderSession.onEncoderReleased for the captured session.
 */
public final class EncoderReleasedTask implements Runnable {
    public final VideoEncoderSession m;

    public EncoderReleasedTask(VideoEncoderSession videoEncoderSession) {
        this.m = videoEncoderSession;
    }

    @Override
    public final void run() {
        VideoEncoderSession.onEncoderReleased(this.m);
    }
}
