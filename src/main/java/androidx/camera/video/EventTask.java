package androidx.camera.video;

/**
 * When run, delivers the captured event to RecordingRecord.sendEvent for the captured record.
 */
public final class EventTask implements Runnable {
    public final Recorder.RecordingRecord m;
    public final VideoRecordEvent n;

    public EventTask(Recorder.RecordingRecord recordingRecord, VideoRecordEvent event) {
        this.m = recordingRecord;
        this.n = event;
    }

    @Override
    public final void run() {
        Recorder.RecordingRecord.sendEvent(this.m, this.n);
    }
}
