package androidx.camera.video.internal.encoder;

import android.media.MediaFormat;
import android.util.Size;
import androidx.camera.core.impl.Timebase;

/** Camera library replacement: a video encoder's config (MIME, timebase, size, bitrate, frame rate). */
public abstract class VideoEncoderConfig implements EncoderConfig {
    private final String mMimeType;
    private final Timebase mInputTimebase;
    private final Size mResolution;
    private final int mBitrate;
    private final int mFrameRate;

    VideoEncoderConfig(String mimeType, Timebase inputTimebase, Size resolution, int bitrate, int frameRate) {
        mMimeType = mimeType;
        mInputTimebase = inputTimebase;
        mResolution = resolution;
        mBitrate = bitrate;
        mFrameRate = frameRate;
    }

    public static VideoEncoderConfig of(String mimeType, Timebase inputTimebase, Size resolution, int bitrate,
            int frameRate) {
        return new VideoEncoderConfig(mimeType, inputTimebase, resolution, bitrate, frameRate) {
        };
    }

    @Override
    public String getMimeType() {
        return mMimeType;
    }

    @Override
    public Timebase getInputTimebase() {
        return mInputTimebase;
    }

    public Size getResolution() {
        return mResolution;
    }

    public int getBitrate() {
        return mBitrate;
    }

    public int getFrameRate() {
        return mFrameRate;
    }

    @Override
    public MediaFormat toMediaFormat() {
        MediaFormat format = MediaFormat.createVideoFormat(mMimeType, mResolution.getWidth(), mResolution.getHeight());
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
        return format;
    }
}
