package androidx.camera.video.internal.encoder;

import android.media.MediaFormat;
import androidx.camera.core.impl.Timebase;

/** Camera library replacement: an audio encoder's config (MIME, timebase, bitrate, sample rate, channels). */
public final class AudioEncoderConfig implements EncoderConfig {
    private final String mMimeType;
    private final Timebase mInputTimebase;
    private final int mBitrate;
    private final int mSampleRate;
    private final int mChannelCount;

    public AudioEncoderConfig(String mimeType, Timebase inputTimebase, int bitrate, int sampleRate, int channelCount) {
        mMimeType = mimeType;
        mInputTimebase = inputTimebase;
        mBitrate = bitrate;
        mSampleRate = sampleRate;
        mChannelCount = channelCount;
    }

    @Override
    public String getMimeType() {
        return mMimeType;
    }

    @Override
    public Timebase getInputTimebase() {
        return mInputTimebase;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannelCount() {
        return mChannelCount;
    }

    @Override
    public MediaFormat toMediaFormat() {
        MediaFormat format = MediaFormat.createAudioFormat(mMimeType, mSampleRate, mChannelCount);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        return format;
    }
}
