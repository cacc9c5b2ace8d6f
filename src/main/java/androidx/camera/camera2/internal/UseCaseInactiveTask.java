/*
 * Holds a camera and a use case id so the static Camera2CameraImpl.useCaseInactive can run with
 * them later, on whichever executor this Runnable is posted to.
 */
package androidx.camera.camera2.internal;

/**
 * Updates the session config after a use case went inactive.
 */
public final class UseCaseInactiveTask implements Runnable {

    public final Camera2CameraImpl cameraImpl;
    public final String useCaseId;

    public UseCaseInactiveTask(Camera2CameraImpl camera2CameraImpl, String useCaseId) {
        this.cameraImpl = camera2CameraImpl;
        this.useCaseId = useCaseId;
    }

    @Override
    public void run() {
        Camera2CameraImpl.useCaseInactive(this.cameraImpl, this.useCaseId);
    }
}
