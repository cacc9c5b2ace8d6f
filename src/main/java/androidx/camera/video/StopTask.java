package androidx.camera.video;

/**
 * Runs Recorder.stopRecord with a timestamp fixed when the task was built, not when it runs.
 */
public final class StopTask implements Runnable {
    public final Recorder m;
    public final Recorder.RecordingRecord n;
    public final long o;

    public StopTask(Recorder recorder, Recorder.RecordingRecord recordingRecord, long stopTimeUs) {
        this.m = recorder;
        this.n = recordingRecord;
        this.o = stopTimeUs;
    }

    @Override
    public final void run() {
        Recorder.stopRecord(this.m, this.n, this.o);
    }
}
