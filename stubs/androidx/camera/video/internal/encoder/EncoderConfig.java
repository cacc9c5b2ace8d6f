package androidx.camera.video.internal.encoder;

import android.media.MediaFormat;
import androidx.camera.core.impl.Timebase;

/** Camera library replacement: what an encoder is made for. */
public interface EncoderConfig {
    String getMimeType();

    Timebase getInputTimebase();

    MediaFormat toMediaFormat();
}
