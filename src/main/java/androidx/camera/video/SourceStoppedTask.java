package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

/**
 * Runs the static Recorder.signalSourceStopped on the captured encoder. No recorder is held.
 */
public final class SourceStoppedTask implements Runnable {
    public final Encoder encoder;

    public SourceStoppedTask(Encoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final void run() {
        Recorder.signalSourceStopped(this.encoder);
    }
}
