package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

/**
 * Runs the static Recorder.f on the captured encoder. No recorder is held.
 */
public final class j_2 implements Runnable {
    public final Encoder m;

    public j_2(Encoder encoder) {
        this.m = encoder;
    }

    @Override
    public final void run() {
        Recorder.f(this.m);
    }
}
