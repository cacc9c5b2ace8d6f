package org.telegram.messenger.voip;

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
public final class StopRingingTask implements Runnable {
    public static final StopRingingTask INSTANCE = new StopRingingTask();

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private StopRingingTask() {}

    @Override
    public final void run() {
        VoIPService.stopRinging();
    }
}
