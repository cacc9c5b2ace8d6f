/*
 * Holds a session implementation and the session it reports on until run. run passes both to
 * SynchronizedCaptureSessionBaseImpl.closed on the executing thread.
 */
package androidx.camera.camera2.internal;

/**
 * Tells the session's callback that it closed, once its open has finished.
 */
public final class SessionClosedTask implements Runnable {

    public final SynchronizedCaptureSessionBaseImpl sessionImpl;
    /**
     * Kept apart from sessionImpl, so the session that is reported may be a different object from
     * the one doing the reporting.
     */
    public final SynchronizedCaptureSession session;

    public SessionClosedTask(SynchronizedCaptureSessionBaseImpl synchronizedCaptureSessionBaseImpl, SynchronizedCaptureSession synchronizedCaptureSession) {
        this.sessionImpl = synchronizedCaptureSessionBaseImpl;
        this.session = synchronizedCaptureSession;
    }

    @Override
    public void run() {
        SynchronizedCaptureSessionBaseImpl.closed(this.sessionImpl, this.session);
    }
}
