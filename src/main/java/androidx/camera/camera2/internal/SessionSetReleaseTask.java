package androidx.camera.camera2.internal;

import java.util.LinkedHashSet;

/**
 * Runnable that hands the captured session set to CaptureSessionRepository$1.a.
 */
public final class SessionSetReleaseTask implements Runnable {

    /**
     * The set is held by reference, so later changes by the caller are seen at run time.
     */
    public final LinkedHashSet sessions;

    public SessionSetReleaseTask(LinkedHashSet linkedHashSet) {
        this.sessions = linkedHashSet;
    }

    @Override
    public void run() {
        CaptureSessionRepository$1.a(this.sessions);
    }
}
