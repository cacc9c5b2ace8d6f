package androidx.camera.video;

import android.util.Range;
import androidx.camera.core.AspectRatio;

/** Camera library replacement: the video part of a recorder's media spec. */
public final class VideoSpec {
    private final QualitySelector mQualitySelector;
    private final int mAspectRatio;
    private final Range<Integer> mBitrate;
    private final int mFrameRate;

    VideoSpec(QualitySelector qualitySelector, int aspectRatio, Range<Integer> bitrate, int frameRate) {
        mQualitySelector = qualitySelector;
        mAspectRatio = aspectRatio;
        mBitrate = bitrate;
        mFrameRate = frameRate;
    }

    public QualitySelector getQualitySelector() {
        return mQualitySelector;
    }

    public int getAspectRatio() {
        return mAspectRatio;
    }

    public Range<Integer> getBitrate() {
        return mBitrate;
    }

    public int getFrameRate() {
        return mFrameRate;
    }

    Builder toBuilder() {
        return new Builder().setQualitySelector(mQualitySelector).setAspectRatio(mAspectRatio).setBitrate(mBitrate);
    }

    /** Builds a VideoSpec. */
    public static final class Builder {
        private QualitySelector mQualitySelector = Recorder.DEFAULT_QUALITY_SELECTOR;
        private int mAspectRatio = AspectRatio.RATIO_DEFAULT;
        private Range<Integer> mBitrate = new Range<>(1, Integer.MAX_VALUE);

        public Builder setQualitySelector(QualitySelector qualitySelector) {
            mQualitySelector = qualitySelector;
            return this;
        }

        public Builder setAspectRatio(int aspectRatio) {
            mAspectRatio = aspectRatio;
            return this;
        }

        public Builder setBitrate(Range<Integer> bitrate) {
            if (bitrate.getLower() <= 0) {
                throw new IllegalArgumentException("The bitrate must be above 0: " + bitrate);
            }
            mBitrate = bitrate;
            return this;
        }

        public VideoSpec build() {
            return new VideoSpec(mQualitySelector, mAspectRatio, mBitrate, 30);
        }
    }
}
