package androidx.camera.core.impl;

/** Camera library replacement: the result of one capture, with the session's tags. */
public interface CameraCaptureResult {
    TagBundle getTagBundle();
}
