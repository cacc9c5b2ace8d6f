package androidx.camera.camera2.internal;

import androidx.camera.camera2.internal.compat.workaround.ForceCloseCaptureSession;

/**
 * OnConfigured callback that passes the configured session, together with the held impl, to
 * SynchronizedCaptureSessionImpl.h.
 */
public final class SessionImplConfiguredHandler implements ForceCloseCaptureSession.OnConfigured {

    public final SynchronizedCaptureSessionImpl sessionImpl;

    public SessionImplConfiguredHandler(SynchronizedCaptureSessionImpl synchronizedCaptureSessionImpl) {
        this.sessionImpl = synchronizedCaptureSessionImpl;
    }

    @Override
    public void run(SynchronizedCaptureSession synchronizedCaptureSession) {
        SynchronizedCaptureSessionImpl.h(this.sessionImpl, synchronizedCaptureSession);
    }
}
