package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

/**
 * Runs the static Recorder.signalSourceStopped on the captured encoder. No recorder is held.
 */
public final class SourceStoppedTask implements Runnable {
    public final Encoder m;

    public SourceStoppedTask(Encoder encoder) {
        this.m = encoder;
    }

    @Override
    public final void run() {
        Recorder.signalSourceStopped(this.m);
    }
}
