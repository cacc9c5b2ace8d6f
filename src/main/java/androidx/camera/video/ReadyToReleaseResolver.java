/*
 * CallbackToFutureAdapter calls attachCompleter once when it creates its future. This resolver
 * passes that completer to VideoEncoderSession.attachReadyToRelease, whose return value serves as
 * the future's debug tag.
 */
package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that hands the completer to VideoEncoderSession.attachReadyToRelease for the session.
 */
public final class ReadyToReleaseResolver implements CallbackToFutureAdapter.Resolver {
    public final VideoEncoderSession session;

    public ReadyToReleaseResolver(VideoEncoderSession videoEncoderSession) {
        this.session = videoEncoderSession;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return VideoEncoderSession.attachReadyToRelease(this.session, completer);
    }
}
