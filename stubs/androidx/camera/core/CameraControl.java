package androidx.camera.core;

/** Camera library replacement: the failure of a camera control call that was cut short. */
public interface CameraControl {
    /** The operation was cancelled: the camera went inactive or a newer call replaced it. */
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
