/*
 * A Runnable that calls Recorder.resumeRecord with the recorder and recording fixed at
 * construction, so resuming can be queued on an executor and run later.
 */
package androidx.camera.video;

/**
 * Runs Recorder.resumeRecord for the captured recorder and record.
 */
public final class ResumeTask implements Runnable {
    public final Recorder recorder;
    public final Recorder.RecordingRecord record;

    public ResumeTask(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.recorder = recorder;
        this.record = recordingRecord;
    }

    @Override
    public final void run() {
        Recorder.resumeRecord(this.recorder, this.record);
    }
}
