package androidx.camera.video;

/** Camera library replacement: a started recording, which the app pauses, resumes and stops. */
public final class Recording implements AutoCloseable {
    private final Recorder mRecorder;
    private final long mRecordingId;
    private boolean mClosed;

    Recording(Recorder recorder, long recordingId) {
        mRecorder = recorder;
        mRecordingId = recordingId;
    }

    long getRecordingId() {
        return mRecordingId;
    }

    public void pause() {
        checkOpen();
        mRecorder.pause(this);
    }

    public void resume() {
        checkOpen();
        mRecorder.resume(this);
    }

    public void stop() {
        close();
    }

    @Override
    public void close() {
        if (!mClosed) {
            mClosed = true;
            mRecorder.stop(this);
        }
    }

    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("The recording has been stopped.");
        }
    }
}
