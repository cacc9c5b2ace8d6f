package androidx.camera.camera2.internal;

/**
 * Runnable that keeps both the base session impl and a session, then passes them in that order to
 * SynchronizedCaptureSessionBaseImpl.c.
 */
public final class SessionPairTaskC implements Runnable {

    public final SynchronizedCaptureSessionBaseImpl sessionImpl;
    public final SynchronizedCaptureSession session;

    public SessionPairTaskC(SynchronizedCaptureSessionBaseImpl synchronizedCaptureSessionBaseImpl, SynchronizedCaptureSession synchronizedCaptureSession) {
        this.sessionImpl = synchronizedCaptureSessionBaseImpl;
        this.session = synchronizedCaptureSession;
    }

    @Override
    public void run() {
        SynchronizedCaptureSessionBaseImpl.c(this.sessionImpl, this.session);
    }
}
