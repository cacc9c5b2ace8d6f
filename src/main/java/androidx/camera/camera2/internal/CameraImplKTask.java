package androidx.camera.camera2.internal;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Runnable that bundles the camera, capture session, surface and a follow-up runnable for
 * Camera2CameraImpl.k, all fixed at construction.
 */
public final class CameraImplKTask implements Runnable {

    public final Camera2CameraImpl cameraImpl;
    public final CaptureSession captureSession;
    public final DeferrableSurface surface;
    /**
     * This runnable is passed to k unchanged.
     */
    public final Runnable onDone;

    public CameraImplKTask(Camera2CameraImpl camera2CameraImpl, CaptureSession captureSession, DeferrableSurface deferrableSurface, Runnable runnable) {
        this.cameraImpl = camera2CameraImpl;
        this.captureSession = captureSession;
        this.surface = deferrableSurface;
        this.onDone = runnable;
    }

    @Override
    public void run() {
        Camera2CameraImpl.k(this.cameraImpl, this.captureSession, this.surface, this.onDone);
    }
}
