package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;

/** Camera library replacement: a capture session whose open, requests and close are told in order. */
public interface SynchronizedCaptureSession {
    int setSingleRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback)
            throws CameraAccessException;

    int captureBurstRequests(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback)
            throws CameraAccessException;

    void close();

    StateCallback getStateCallback();

    /** Told of the session's life: configured, closed, finished. */
    abstract class StateCallback {
        public void onConfigured(SynchronizedCaptureSession session) {
        }

        public void onClosed(SynchronizedCaptureSession session) {
        }

        public void onSessionFinished(SynchronizedCaptureSession session) {
        }
    }
}
