package androidx.camera.video;

/**
 * Runs Recorder.pauseRecord for the captured recorder and record.
 */
public final class PauseTask implements Runnable {
    public final Recorder m;
    public final Recorder.RecordingRecord n;

    public PauseTask(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.m = recorder;
        this.n = recordingRecord;
    }

    @Override
    public final void run() {
        Recorder.pauseRecord(this.m, this.n);
    }
}
