package androidx.camera.video;

import android.net.Uri;

/** Camera library replacement: an event of a recording (start, status, pause, resume, finalize). */
public abstract class VideoRecordEvent {
    private final RecordingStats mRecordingStats;

    VideoRecordEvent(RecordingStats recordingStats) {
        mRecordingStats = recordingStats;
    }

    public RecordingStats getRecordingStats() {
        return mRecordingStats;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + mRecordingStats;
    }

    /** The recording started. */
    public static final class Start extends VideoRecordEvent {
        Start(RecordingStats s) {
            super(s);
        }
    }

    /** The recording's stats changed. */
    public static final class Status extends VideoRecordEvent {
        Status(RecordingStats s) {
            super(s);
        }
    }

    /** The recording was paused. */
    public static final class Pause extends VideoRecordEvent {
        Pause(RecordingStats s) {
            super(s);
        }
    }

    /** The recording was resumed. */
    public static final class Resume extends VideoRecordEvent {
        Resume(RecordingStats s) {
            super(s);
        }
    }

    /** The recording ended, with its output Uri and its error (ERROR_NONE when it went well). */
    public static final class Finalize extends VideoRecordEvent {
        public static final int ERROR_NONE = 0;
        public static final int ERROR_SOURCE_INACTIVE = 4;
        public static final int ERROR_INVALID_OUTPUT_OPTIONS = 5;
        public static final int ERROR_RECORDER_ERROR = 7;

        private final Uri mOutputUri;
        private final int mError;
        private final Throwable mCause;

        Finalize(RecordingStats s, Uri outputUri, int error, Throwable cause) {
            super(s);
            mOutputUri = outputUri;
            mError = error;
            mCause = cause;
        }

        public Uri getOutputUri() {
            return mOutputUri;
        }

        public int getError() {
            return mError;
        }

        @Override
        public String toString() {
            return super.toString() + " uri=" + mOutputUri + " error=" + mError + (mCause != null ? " " + mCause : "");
        }
    }
}
