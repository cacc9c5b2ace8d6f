package androidx.camera.camera2.internal;

public final class ControlImplITask implements Runnable {

    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final ControlImplITask INSTANCE = new ControlImplITask();

    private ControlImplITask() {
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.i();
    }
}
