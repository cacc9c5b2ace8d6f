package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Hands each SurfaceRequest.Result to VideoEncoderSession.onSurfaceResult for the captured session.
 */
public final class SurfaceResultListener implements Consumer {
    public final VideoEncoderSession a;

    public SurfaceResultListener(VideoEncoderSession videoEncoderSession) {
        this.a = videoEncoderSession;
    }

    @Override
    public final void accept(Object result) {
        VideoEncoderSession.onSurfaceResult(this.a, (SurfaceRequest.Result) result);
    }
}
