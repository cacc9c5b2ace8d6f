package androidx.camera.video;

/**
 * Runs Recorder.b for the captured recorder and record.
 */
public final class e_2 implements Runnable {
    public final Recorder m;
    public final Recorder.RecordingRecord n;

    public e_2(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.m = recorder;
        this.n = recordingRecord;
    }

    @Override
    public final void run() {
        Recorder.b(this.m, this.n);
    }
}
