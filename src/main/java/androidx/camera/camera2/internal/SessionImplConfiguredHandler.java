package androidx.camera.camera2.internal;

import androidx.camera.camera2.internal.compat.workaround.ForceCloseCaptureSession;

/**
 * Tells the session's callback that it is configured.
 */
public final class SessionImplConfiguredHandler implements ForceCloseCaptureSession.OnConfigured {

    public final SynchronizedCaptureSessionImpl sessionImpl;

    public SessionImplConfiguredHandler(SynchronizedCaptureSessionImpl synchronizedCaptureSessionImpl) {
        this.sessionImpl = synchronizedCaptureSessionImpl;
    }

    @Override
    public void run(SynchronizedCaptureSession synchronizedCaptureSession) {
        SynchronizedCaptureSessionImpl.configured(this.sessionImpl, synchronizedCaptureSession);
    }
}
