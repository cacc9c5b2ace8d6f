/*
 * Runnable holding one camera reference. run calls Camera2CameraImpl.doClose with it, so the close
 * happens on the thread that executes the task.
 */
package androidx.camera.camera2.internal;

/**
 * Closes the camera on its executor.
 */
public final class CameraCloseTask implements Runnable {

    public final Camera2CameraImpl cameraImpl;

    public CameraCloseTask(Camera2CameraImpl camera2CameraImpl) {
        this.cameraImpl = camera2CameraImpl;
    }

    @Override
    public void run() {
        Camera2CameraImpl.doClose(this.cameraImpl);
    }
}
