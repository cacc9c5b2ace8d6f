package androidx.camera.video;

/**
 * When run, delivers the captured event to RecordingRecord.i for the captured record.
 */
public final class e0_2 implements Runnable {
    public final Recorder.RecordingRecord m;
    public final VideoRecordEvent n;

    public e0_2(Recorder.RecordingRecord recordingRecord, VideoRecordEvent event) {
        this.m = recordingRecord;
        this.n = event;
    }

    @Override
    public final void run() {
        Recorder.RecordingRecord.i(this.m, this.n);
    }
}
