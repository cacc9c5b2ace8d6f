/*
 * A Runnable that calls Recorder.onSourceTimeout with the recorder and encoder given to its
 * constructor, so a timeout check can be scheduled and run later without other state.
 */
package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

/**
 * Runs Recorder.onSourceTimeout for the captured recorder and encoder.
 */
public final class SourceTimeoutTask implements Runnable {
    public final Recorder m;
    public final Encoder n;

    public SourceTimeoutTask(Recorder recorder, Encoder encoder) {
        this.m = recorder;
        this.n = encoder;
    }

    @Override
    public final void run() {
        Recorder.onSourceTimeout(this.m, this.n);
    }
}
