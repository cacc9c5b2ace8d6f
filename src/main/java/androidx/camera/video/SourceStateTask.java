/*
 * Holds a source state value fixed at construction. If the caller later reassigns its own
 * variable, this task still passes the value it was built with to Recorder.setSourceState.
 */
package androidx.camera.video;

/**
 * Runs Recorder.setSourceState with the source state captured at construction.
 */
public final class SourceStateTask implements Runnable {
    public final Recorder m;
    public final VideoOutput.SourceState n;

    public SourceStateTask(Recorder recorder, VideoOutput.SourceState sourceState) {
        this.m = recorder;
        this.n = sourceState;
    }

    @Override
    public final void run() {
        Recorder.setSourceState(this.m, this.n);
    }
}
