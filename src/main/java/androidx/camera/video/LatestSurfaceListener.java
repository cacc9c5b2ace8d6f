package androidx.camera.video;

import android.view.Surface;

import androidx.camera.video.internal.encoder.Encoder;

/**
 * Stores each surface the encoder reports as the recorder's latest, on the thread that delivers
 * the update.
 */
public final class LatestSurfaceListener implements Encoder.SurfaceInput.OnSurfaceUpdateListener {
    public final Recorder recorder;

    public LatestSurfaceListener(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onSurfaceUpdate(Surface surface) {
        this.recorder.setLatestSurface(surface);
    }
}
