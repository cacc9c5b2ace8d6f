package androidx.camera.camera2.internal;

/**
 * Runs once the cleared interop options are applied; nothing is left to do.
 */
public final class InteropClearedTask implements Runnable {

    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final InteropClearedTask INSTANCE = new InteropClearedTask();

    private InteropClearedTask() {
    }

    @Override
    public void run() {
        Camera2CameraControlImpl.interopCleared();
    }
}
