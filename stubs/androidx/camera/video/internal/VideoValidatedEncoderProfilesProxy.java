package androidx.camera.video.internal;

import android.media.MediaFormat;
import android.util.Size;

/** Camera library replacement: the device's default video profile for a size (AVC, 30 fps, a bitrate by area). */
public final class VideoValidatedEncoderProfilesProxy {
    public final String videoMime = MediaFormat.MIMETYPE_VIDEO_AVC;
    public final int videoFrameRate = 30;
    public final int videoBitrate;

    private VideoValidatedEncoderProfilesProxy(Size resolution) {
        videoBitrate = (int) (resolution.getWidth() * resolution.getHeight() * 30 * 0.14);
    }

    public static VideoValidatedEncoderProfilesProxy from(Size resolution) {
        return new VideoValidatedEncoderProfilesProxy(resolution);
    }
}
