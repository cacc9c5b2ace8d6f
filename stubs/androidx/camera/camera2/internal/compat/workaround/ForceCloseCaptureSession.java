package androidx.camera.camera2.internal.compat.workaround;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

/** Camera library replacement: the workaround that force-closes older sessions when one is configured; off here. */
public class ForceCloseCaptureSession {
    public void onSessionConfigured(SynchronizedCaptureSession session, OnConfigured onConfigured) {
        onConfigured.run(session);
    }

    /** The step that runs once the session is configured. */
    public interface OnConfigured {
        void run(SynchronizedCaptureSession session);
    }
}
