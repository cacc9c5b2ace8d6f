package androidx.camera.core.impl;

/** Camera library replacement: callback for the captures of a repeating request. */
public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(CameraCaptureResult cameraCaptureResult) {
    }
}
