/*
 * Relays the outcome of a surface request: each accepted SurfaceRequest.Result goes, with the
 * session fixed at construction, to VideoEncoderSession.onSurfaceResult.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Hands each SurfaceRequest.Result to VideoEncoderSession.onSurfaceResult for the captured session.
 */
public final class SurfaceResultListener implements Consumer {
    public final VideoEncoderSession session;

    public SurfaceResultListener(VideoEncoderSession videoEncoderSession) {
        this.session = videoEncoderSession;
    }

    @Override
    public final void accept(Object result) {
        // An input of another type throws ClassCastException, while null passes the cast
        // unchanged.
        VideoEncoderSession.onSurfaceResult(this.session, (SurfaceRequest.Result) result);
    }
}
