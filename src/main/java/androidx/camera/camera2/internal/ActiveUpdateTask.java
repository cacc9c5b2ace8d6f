package androidx.camera.camera2.internal;

/**
 * Updates the session config once the control is active.
 */
public final class ActiveUpdateTask implements Runnable {

    public final Camera2CameraControlImpl controlImpl;

    public ActiveUpdateTask(Camera2CameraControlImpl camera2CameraControlImpl) {
        this.controlImpl = camera2CameraControlImpl;
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.updateOnActive(this.controlImpl);
    }
}
