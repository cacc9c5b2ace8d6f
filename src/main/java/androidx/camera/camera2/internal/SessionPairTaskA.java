package androidx.camera.camera2.internal;

/**
 * Runnable that keeps both the base session impl and a session, then passes them in that order to
 * SynchronizedCaptureSessionBaseImpl.a.
 */
public final class SessionPairTaskA implements Runnable {

    public final SynchronizedCaptureSessionBaseImpl sessionImpl;
    public final SynchronizedCaptureSession session;

    public SessionPairTaskA(SynchronizedCaptureSessionBaseImpl synchronizedCaptureSessionBaseImpl, SynchronizedCaptureSession synchronizedCaptureSession) {
        this.sessionImpl = synchronizedCaptureSessionBaseImpl;
        this.session = synchronizedCaptureSession;
    }

    @Override
    public void run() {
        SynchronizedCaptureSessionBaseImpl.a(this.sessionImpl, this.session);
    }
}
