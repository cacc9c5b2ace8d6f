package androidx.camera.video;

/**
 * Runs Recorder.m for the captured recorder and record.
 */
public final class f_2 implements Runnable {
    public final Recorder m;
    public final Recorder.RecordingRecord n;

    public f_2(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.m = recorder;
        this.n = recordingRecord;
    }

    @Override
    public final void run() {
        Recorder.m(this.m, this.n);
    }
}
