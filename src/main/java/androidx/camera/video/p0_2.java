package androidx.camera.video;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * On each surface update, calls VideoEncoderSession.e with the captured session, completer and
 * request.
 */
public final class p0_2 implements Encoder.SurfaceInput.OnSurfaceUpdateListener {
    public final VideoEncoderSession a;
    public final CallbackToFutureAdapter.Completer b;
    public final SurfaceRequest c;

    public p0_2(VideoEncoderSession videoEncoderSession, CallbackToFutureAdapter.Completer completer2, SurfaceRequest surfaceRequest) {
        this.a = videoEncoderSession;
        this.b = completer2;
        this.c = surfaceRequest;
    }

    @Override
    public final void onSurfaceUpdate(Surface surface) {
        // The new surface is passed last, after the three captured values in constructor order.
        VideoEncoderSession.e(this.a, this.b, this.c, surface);
    }
}
