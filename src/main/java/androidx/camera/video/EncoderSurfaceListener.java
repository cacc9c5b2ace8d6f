package androidx.camera.video;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * On each surface update, calls VideoEncoderSession.onEncoderSurface with the captured values.
 */
public final class EncoderSurfaceListener implements Encoder.SurfaceInput.OnSurfaceUpdateListener {
    public final VideoEncoderSession a;
    public final CallbackToFutureAdapter.Completer b;
    public final SurfaceRequest c;

    public EncoderSurfaceListener(VideoEncoderSession videoEncoderSession, CallbackToFutureAdapter.Completer completer, SurfaceRequest surfaceRequest) {
        this.a = videoEncoderSession;
        this.b = completer;
        this.c = surfaceRequest;
    }

    @Override
    public final void onSurfaceUpdate(Surface surface) {
        VideoEncoderSession.onEncoderSurface(this.a, this.b, this.c, surface);
    }
}
