package androidx.camera.video;

import android.media.MediaRecorder;

/** Camera library replacement: the audio part of a recorder's media spec. */
public final class AudioSpec {
    public static final int SOURCE_AUTO = -1;

    private final int mSource;

    AudioSpec(int source) {
        mSource = source;
    }

    public int getSource() {
        return mSource == SOURCE_AUTO ? MediaRecorder.AudioSource.CAMCORDER : mSource;
    }

    Builder toBuilder() {
        return new Builder().setSource(mSource);
    }

    /** Builds an AudioSpec. */
    public static final class Builder {
        private int mSource = SOURCE_AUTO;

        public Builder setSource(int source) {
            mSource = source;
            return this;
        }

        public AudioSpec build() {
            return new AudioSpec(mSource);
        }
    }
}
