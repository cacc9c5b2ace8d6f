package androidx.camera.camera2.internal;

/**
 * Runnable that passes the held base session impl to SynchronizedCaptureSessionBaseImpl.e when it
 * runs.
 */
public final class SessionBaseETask implements Runnable {

    public final SynchronizedCaptureSessionBaseImpl sessionImpl;

    public SessionBaseETask(SynchronizedCaptureSessionBaseImpl synchronizedCaptureSessionBaseImpl) {
        this.sessionImpl = synchronizedCaptureSessionBaseImpl;
    }

    @Override
    public void run() {
        SynchronizedCaptureSessionBaseImpl.e(this.sessionImpl);
    }
}
