package androidx.camera.video.internal.encoder;

/** Camera library replacement: the encoder failed while encoding. */
public class EncodeException extends Exception {
    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
