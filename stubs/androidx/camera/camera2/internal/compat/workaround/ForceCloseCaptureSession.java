package androidx.camera.camera2.internal.compat.workaround;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

import java.util.LinkedHashSet;
import java.util.Set;

/** Camera library replacement: the workaround that closes the sessions opened before a new one is configured. */
public class ForceCloseCaptureSession {
    private final boolean mEnabled;

    public ForceCloseCaptureSession(boolean enabled) {
        mEnabled = enabled;
    }

    public void onSessionConfigured(SynchronizedCaptureSession session, Set<SynchronizedCaptureSession> opened,
            OnConfigured onConfigured) {
        if (mEnabled) {
            for (SynchronizedCaptureSession older : new LinkedHashSet<>(opened)) {
                if (older == session) {
                    break;
                }
                older.getStateCallback().onClosed(older);
            }
        }
        onConfigured.run(session);
    }

    /** The step that runs once the session is configured. */
    public interface OnConfigured {
        void run(SynchronizedCaptureSession session);
    }
}
