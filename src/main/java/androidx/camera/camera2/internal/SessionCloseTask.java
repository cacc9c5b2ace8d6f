package androidx.camera.camera2.internal;

/**
 * Closes the capture session once its repeating request has started.
 */
public final class SessionCloseTask implements Runnable {

    public final SynchronizedCaptureSessionImpl sessionImpl;

    public SessionCloseTask(SynchronizedCaptureSessionImpl synchronizedCaptureSessionImpl) {
        this.sessionImpl = synchronizedCaptureSessionImpl;
    }

    @Override
    public void run() {
        SynchronizedCaptureSessionImpl.closeNow(this.sessionImpl);
    }
}
