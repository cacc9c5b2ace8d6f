package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Releases the no-op session of a closing camera, then closes its surface.
 */
public final class NoOpSessionReleaseTask implements Runnable {

    public final Camera2CameraImpl cameraImpl;
    public final CaptureSession captureSession;
    public final DeferrableSurface surface;
    /**
     * Runs once the surface has terminated.
     */
    public final Runnable onDone;

    public NoOpSessionReleaseTask(Camera2CameraImpl camera2CameraImpl, CaptureSession captureSession, DeferrableSurface deferrableSurface, Runnable runnable) {
        this.cameraImpl = camera2CameraImpl;
        this.captureSession = captureSession;
        this.surface = deferrableSurface;
        this.onDone = runnable;
    }

    @Override
    public void run() {
        Camera2CameraImpl.releaseNoOpSession(this.cameraImpl, this.captureSession, this.surface, this.onDone);
    }
}
