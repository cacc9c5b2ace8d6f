/*
 * Runnable holding one camera reference. run calls Camera2CameraImpl.doOpen with it, on the thread
 * that executes the task.
 */
package androidx.camera.camera2.internal;

/**
 * Opens the camera on its executor.
 */
public final class CameraOpenTask implements Runnable {

    public final Camera2CameraImpl cameraImpl;

    public CameraOpenTask(Camera2CameraImpl cameraImpl) {
        this.cameraImpl = cameraImpl;
    }

    @Override
    public void run() {
        Camera2CameraImpl.doOpen(this.cameraImpl);
    }
}
