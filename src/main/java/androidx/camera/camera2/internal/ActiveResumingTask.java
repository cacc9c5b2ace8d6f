/*
 * Carries a camera and a flag to a later run, where both are passed unchanged to
 * Camera2CameraImpl.setActiveResuming on whichever thread executes the task.
 */
package androidx.camera.camera2.internal;

/**
 * Sets the camera's active resuming mode on its executor.
 */
public final class ActiveResumingTask implements Runnable {
    public final Camera2CameraImpl camera;
    /**
     * Fixed at construction, so run uses this value even if the caller's own flag changes
     * afterwards.
     */
    public final boolean enabled;

    public ActiveResumingTask(Camera2CameraImpl camera, boolean enabled) {
        this.camera = camera;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.setActiveResuming(camera, enabled);
    }
}
