package androidx.camera.camera2.internal;

/**
 * Runs after a focus cancel that no future waits for; nothing is left to do.
 */
public final class FocusCancelledTask implements Runnable {

    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final FocusCancelledTask INSTANCE = new FocusCancelledTask();

    private FocusCancelledTask() {
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.focusCancelled();
    }
}
