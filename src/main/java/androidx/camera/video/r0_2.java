package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that hands the completer to VideoEncoderSession.g for the captured session and returns
 * its result as is.
 */
public final class r0_2 implements CallbackToFutureAdapter.Resolver {
    public final VideoEncoderSession a;

    public r0_2(VideoEncoderSession videoEncoderSession) {
        this.a = videoEncoderSession;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return VideoEncoderSession.g(this.a, completer);
    }
}
