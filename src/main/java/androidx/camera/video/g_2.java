package androidx.camera.video;

/**
 * Runs Recorder.d with a timestamp fixed when the task was built, not when it runs.
 */
public final class g_2 implements Runnable {
    public final Recorder m;
    public final Recorder.RecordingRecord n;
    public final long o;

    public g_2(Recorder recorder, Recorder.RecordingRecord recordingRecord, long timestampNanos) {
        this.m = recorder;
        this.n = recordingRecord;
        this.o = timestampNanos;
    }

    @Override
    public final void run() {
        Recorder.d(this.m, this.n, this.o);
    }
}
