package androidx.camera.video;

/**
 * Runs Recorder.resumeRecord for the captured recorder and record.
 */
public final class ResumeTask implements Runnable {
    public final Recorder m;
    public final Recorder.RecordingRecord n;

    public ResumeTask(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.m = recorder;
        this.n = recordingRecord;
    }

    @Override
    public final void run() {
        Recorder.resumeRecord(this.m, this.n);
    }
}
