package androidx.camera.video.internal;

import android.media.MediaFormat;
import android.util.Size;

/** Camera library replacement: the device's default video profile for a size (MIME, bitrate, frame rate). */
public abstract class VideoValidatedEncoderProfilesProxy {
    private final Size mResolution;

    VideoValidatedEncoderProfilesProxy(Size resolution) {
        mResolution = resolution;
    }

    public static VideoValidatedEncoderProfilesProxy from(Size resolution) {
        return new VideoValidatedEncoderProfilesProxy(resolution) {
        };
    }

    public String getVideoMime() {
        return MediaFormat.MIMETYPE_VIDEO_AVC;
    }

    public int getVideoFrameRate() {
        return 30;
    }

    public int getVideoBitrate() {
        return (int) (mResolution.getWidth() * mResolution.getHeight() * 30 * 0.14);
    }

    public Size getResolution() {
        return mResolution;
    }
}
