package androidx.camera.video.internal.encoder;

import android.media.MediaFormat;

/** Camera library replacement: what an encoder reports while it runs. */
public interface EncoderCallback {
    void onEncodeStop();

    void onEncodedData(EncodedData encodedData);

    void onOutputConfigUpdate(MediaFormat outputFormat);
}
