package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

/**
 * Hands each accepted SurfaceRequest.Result to VideoEncoderSession.b for the captured session.
 */
public final class t0_2 implements Consumer {
    public final VideoEncoderSession a;

    public t0_2(VideoEncoderSession videoEncoderSession) {
        this.a = videoEncoderSession;
    }

    @Override
    public final void accept(Object result) {
        VideoEncoderSession.b(this.a, (SurfaceRequest.Result) result);
    }
}
