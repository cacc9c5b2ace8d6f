package androidx.camera.core.impl;

/** Camera library replacement: why a capture failed. */
public class CameraCaptureFailure {
    /** The kind of failure. */
    public enum Reason {
        ERROR
    }

    private final Reason mReason;

    public CameraCaptureFailure(Reason reason) {
        mReason = reason;
    }

    public Reason getReason() {
        return mReason;
    }
}
