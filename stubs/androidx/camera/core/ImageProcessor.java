package androidx.camera.core;

/** Camera library replacement: an app's processor of captured still images. */
public interface ImageProcessor {
    Response process(Request request) throws ImageCaptureException;

    /** An image to process. */
    interface Request {
    }

    /** The processed image. */
    interface Response {
    }
}
