/*
 * When CallbackToFutureAdapter creates its future, attachCompleter hands the new completer to
 * VideoEncoderSession.attachReleased for the captured session. The return value becomes the
 * future's debug tag.
 */
package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that hands the completer to VideoEncoderSession.attachReleased for the session.
 */
public final class ReleasedResolver implements CallbackToFutureAdapter.Resolver {
    public final VideoEncoderSession session;

    public ReleasedResolver(VideoEncoderSession videoEncoderSession) {
        this.session = videoEncoderSession;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return VideoEncoderSession.attachReleased(this.session, completer);
    }
}
