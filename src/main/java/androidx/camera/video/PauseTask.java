/*
 * A Runnable that calls Recorder.pauseRecord with the recorder and recording fixed at
 * construction, so the pause can be queued on an executor and run later.
 */
package androidx.camera.video;

/**
 * Runs Recorder.pauseRecord for the captured recorder and record.
 */
public final class PauseTask implements Runnable {
    public final Recorder recorder;
    public final Recorder.RecordingRecord record;

    public PauseTask(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.recorder = recorder;
        this.record = recordingRecord;
    }

    @Override
    public final void run() {
        Recorder.pauseRecord(this.recorder, this.record);
    }
}
