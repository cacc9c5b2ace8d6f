package androidx.camera.camera2.internal;

public final class ControlImplJTask implements Runnable {

    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final ControlImplJTask INSTANCE = new ControlImplJTask();

    private ControlImplJTask() {
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.j();
    }
}
