package androidx.camera.camera2.internal;

/**
 * Lets updateSessionConfigSynchronous run later, on whichever thread runs this task.
 */
public final class ControlImplUpdateTask implements Runnable {

    public final Camera2CameraControlImpl controlImpl;

    public ControlImplUpdateTask(Camera2CameraControlImpl camera2CameraControlImpl) {
        this.controlImpl = camera2CameraControlImpl;
    }

    @Override
    public void run() {
        this.controlImpl.updateSessionConfigSynchronous();
    }
}
