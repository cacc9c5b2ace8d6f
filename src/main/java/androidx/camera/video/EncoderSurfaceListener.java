/*
 * Relays the encoder's surface updates: each reported Surface goes to
 * VideoEncoderSession.onEncoderSurface with the session, completer and surface request fixed at
 * construction. The completer is the same object on every call. If the encoder reports several
 * surfaces, each report carries that one completer, and a CallbackToFutureAdapter completer can
 * settle its future only once.
 */
package androidx.camera.video;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * On each surface update, calls VideoEncoderSession.onEncoderSurface with the captured values.
 */
public final class EncoderSurfaceListener implements Encoder.SurfaceInput.OnSurfaceUpdateListener {
    public final VideoEncoderSession session;
    public final CallbackToFutureAdapter.Completer completer;
    public final SurfaceRequest request;

    public EncoderSurfaceListener(VideoEncoderSession videoEncoderSession, CallbackToFutureAdapter.Completer completer, SurfaceRequest surfaceRequest) {
        this.session = videoEncoderSession;
        this.completer = completer;
        this.request = surfaceRequest;
    }

    @Override
    public final void onSurfaceUpdate(Surface surface) {
        VideoEncoderSession.onEncoderSurface(this.session, this.completer, this.request, surface);
    }
}
