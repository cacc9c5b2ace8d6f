package androidx.camera.video.internal.encoder;

import android.media.MediaFormat;

/** Camera library replacement: what an encoder is made for, as a MediaFormat (MIME, bitrate, size or sample rate). */
public class EncoderConfig {
    public final MediaFormat format;

    public EncoderConfig(MediaFormat format) {
        this.format = format;
    }

    public String getMimeType() {
        return format.getString(MediaFormat.KEY_MIME);
    }

    int get(String key) {
        return format.getInteger(key);
    }
}
