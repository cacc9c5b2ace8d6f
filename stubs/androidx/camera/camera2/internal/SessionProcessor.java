package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.List;

/** Camera library replacement: a vendor's processing of a session: its own session config, repeating, captures, triggers. */
public interface SessionProcessor {
    SessionConfig initSession(List<DeferrableSurface> outputSurfaces);

    void deInitSession();

    void onCaptureSessionStart(CaptureSessionInterface captureSession);

    void onCaptureSessionEnd();

    int startCapture(CaptureConfig captureConfig, CaptureCallback callback);

    int startTrigger(CaptureConfig captureConfig, CaptureCallback callback);

    /** Told how one capture or trigger went. */
    interface CaptureCallback {
        void onCaptureFailed(int captureSequenceId);

        void onCaptureSequenceCompleted(int captureSequenceId);
    }
}
