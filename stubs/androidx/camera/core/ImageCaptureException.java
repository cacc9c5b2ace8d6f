package androidx.camera.core;

/** Camera library replacement: a still capture failed. */
public class ImageCaptureException extends Exception {
    public static final int ERROR_UNKNOWN = 0;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
