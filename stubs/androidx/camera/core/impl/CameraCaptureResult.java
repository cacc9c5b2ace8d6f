package androidx.camera.core.impl;

/** Camera library replacement: the result of one capture, with the session's tags. */
public interface CameraCaptureResult {
    TagBundle getTagBundle();

    /** A result that carries nothing: for captures whose device result is not seen. */
    final class EmptyCameraCaptureResult implements CameraCaptureResult {
        @Override
        public TagBundle getTagBundle() {
            return new TagBundle(new java.util.HashMap<>());
        }
    }
}
