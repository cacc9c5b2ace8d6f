package org.telegram.messenger.voip;

/**
 * Stateless; one shared INSTANCE is enough, and the private constructor keeps it single.
 */
public final class VoIPServiceStaticRunnableC implements Runnable {
    public static final VoIPServiceStaticRunnableC INSTANCE = new VoIPServiceStaticRunnableC();

    private VoIPServiceStaticRunnableC() {}

    @Override
    public final void run() {
        VoIPService.runPendingStaticTask();
    }
}
