package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

/**
 * Runs Recorder.e for the captured recorder and encoder.
 */
public final class i_2 implements Runnable {
    public final Recorder m;
    public final Encoder n;

    public i_2(Recorder recorder, Encoder encoder) {
        this.m = recorder;
        this.n = encoder;
    }

    @Override
    public final void run() {
        Recorder.e(this.m, this.n);
    }
}
