package androidx.camera.camera2.internal;

/**
 * Runnable that passes the held session impl to SynchronizedCaptureSessionImpl.f when run.
 */
public final class SessionImplFTask implements Runnable {

    public final SynchronizedCaptureSessionImpl sessionImpl;

    public SessionImplFTask(SynchronizedCaptureSessionImpl synchronizedCaptureSessionImpl) {
        this.sessionImpl = synchronizedCaptureSessionImpl;
    }

    @Override
    public void run() {
        SynchronizedCaptureSessionImpl.f(this.sessionImpl);
    }
}
