package androidx.camera.video;

/**
 * Runs Recorder.i with the source state captured at construction, even if the state has changed
 * since.
 */
public final class h_2 implements Runnable {
    public final Recorder m;
    public final VideoOutput.SourceState n;

    public h_2(Recorder recorder, VideoOutput.SourceState sourceState) {
        this.m = recorder;
        this.n = sourceState;
    }

    @Override
    public final void run() {
        Recorder.i(this.m, this.n);
    }
}
