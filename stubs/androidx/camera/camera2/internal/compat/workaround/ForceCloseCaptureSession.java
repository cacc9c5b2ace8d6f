package androidx.camera.camera2.internal.compat.workaround;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

/** Camera library replacement: the workaround step run when a session is configured (no older session is force-closed). */
public class ForceCloseCaptureSession {
    public void onSessionConfigured(SynchronizedCaptureSession session, OnConfigured onConfigured) {
        onConfigured.run(session);
    }

    /** The step that runs once the session is configured. */
    public interface OnConfigured {
        void run(SynchronizedCaptureSession session);
    }
}
