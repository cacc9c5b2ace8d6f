package androidx.camera.camera2.internal;

/**
 * Lets go of the session's surfaces and tells its callback that it finished.
 */
public final class SurfacesReleaseTask implements Runnable {

    public final SynchronizedCaptureSessionBaseImpl sessionImpl;

    public SurfacesReleaseTask(SynchronizedCaptureSessionBaseImpl synchronizedCaptureSessionBaseImpl) {
        this.sessionImpl = synchronizedCaptureSessionBaseImpl;
    }

    @Override
    public void run() {
        SynchronizedCaptureSessionBaseImpl.releaseSurfaces(this.sessionImpl);
    }
}
