package org.telegram.messenger.voip;

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
public final class VoIPServiceStaticRunnableA implements Runnable {
    public static final VoIPServiceStaticRunnableA INSTANCE = new VoIPServiceStaticRunnableA();

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private VoIPServiceStaticRunnableA() {}

    @Override
    public final void run() {
        VoIPService.runStaticTask();
    }
}
