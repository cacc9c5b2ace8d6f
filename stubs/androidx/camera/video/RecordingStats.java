package androidx.camera.video;

/** Camera library replacement: how long and how big a recording is so far, and its audio state. */
public final class RecordingStats {
    private final long mRecordedDurationNanos;
    private final long mNumBytesRecorded;
    private final String mAudioState;

    RecordingStats(long recordedDurationNanos, long numBytesRecorded, String audioState) {
        mRecordedDurationNanos = recordedDurationNanos;
        mNumBytesRecorded = numBytesRecorded;
        mAudioState = audioState;
    }

    public long getRecordedDurationNanos() {
        return mRecordedDurationNanos;
    }

    @Override
    public String toString() {
        return "RecordingStats{durationNs=" + mRecordedDurationNanos + ", bytes=" + mNumBytesRecorded
                + ", audio=" + mAudioState + "}";
    }
}
