package androidx.camera.video;

/** Camera library replacement: a started recording, which the app pauses, resumes and stops. */
public final class Recording {
    private final Recorder mRecorder;
    final Recorder.RecordingRecord mRecord;

    Recording(Recorder recorder, Recorder.RecordingRecord record) {
        mRecorder = recorder;
        mRecord = record;
    }

    public void pause() {
        mRecorder.pause(this);
    }

    public void resume() {
        mRecorder.resume(this);
    }

    public void stop() {
        mRecorder.stop(this);
    }
}
