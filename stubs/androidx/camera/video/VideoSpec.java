package androidx.camera.video;

import android.util.Range;
import androidx.camera.core.AspectRatio;

/** Camera library replacement: the video part of a recorder's media spec. */
public final class VideoSpec {
    final QualitySelector qualitySelector;
    final int aspectRatio;
    final Range<Integer> bitrate;

    VideoSpec(Builder b) {
        qualitySelector = b.qualitySelector;
        aspectRatio = b.aspectRatio;
        bitrate = b.bitrate;
    }

    /** Builds a VideoSpec. */
    public static final class Builder {
        QualitySelector qualitySelector = Recorder.DEFAULT_QUALITY_SELECTOR;
        int aspectRatio = AspectRatio.RATIO_DEFAULT;
        Range<Integer> bitrate = new Range<>(1, Integer.MAX_VALUE);
    }
}
