package androidx.camera.video.internal.encoder;

import android.media.MediaFormat;
import android.util.Size;

/** Camera library replacement: a video encoder's config (MIME, size, bitrate, frame rate). */
public final class VideoEncoderConfig extends EncoderConfig {
    private VideoEncoderConfig(MediaFormat format) {
        super(format);
    }

    public static VideoEncoderConfig of(String mimeType, Size resolution, int bitrate, int frameRate) {
        // Unlike CameraX's config, no color format or I-frame interval is set.
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, resolution.getWidth(), resolution.getHeight());
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        return new VideoEncoderConfig(format);
    }
}
