/*
 * Holds a session implementation and the session it reports on until run. run passes both to
 * SynchronizedCaptureSessionBaseImpl.finished on the executing thread.
 */
package androidx.camera.camera2.internal;

/**
 * Tells the session's callback that it finished, once its open has finished.
 */
public final class SessionFinishedTask implements Runnable {

    public final SynchronizedCaptureSessionBaseImpl sessionImpl;
    /**
     * Kept apart from sessionImpl, so the session that is reported may be a different object from
     * the one doing the reporting.
     */
    public final SynchronizedCaptureSession session;

    public SessionFinishedTask(SynchronizedCaptureSessionBaseImpl synchronizedCaptureSessionBaseImpl, SynchronizedCaptureSession synchronizedCaptureSession) {
        this.sessionImpl = synchronizedCaptureSessionBaseImpl;
        this.session = synchronizedCaptureSession;
    }

    @Override
    public void run() {
        SynchronizedCaptureSessionBaseImpl.finished(this.sessionImpl, this.session);
    }
}
