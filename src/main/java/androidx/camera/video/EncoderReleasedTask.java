/*
 * A Runnable that calls VideoEncoderSession.onEncoderReleased for the session given to its
 * constructor, so that step can be posted to an executor or attached as a completion callback.
 */
package androidx.camera.video;

/**
 * Runs VideoEncoderSession.onEncoderReleased for the captured session.
 */
public final class EncoderReleasedTask implements Runnable {
    public final VideoEncoderSession session;

    public EncoderReleasedTask(VideoEncoderSession videoEncoderSession) {
        this.session = videoEncoderSession;
    }

    @Override
    public final void run() {
        VideoEncoderSession.onEncoderReleased(this.session);
    }
}
