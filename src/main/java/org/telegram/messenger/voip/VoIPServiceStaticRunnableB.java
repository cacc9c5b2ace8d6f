package org.telegram.messenger.voip;

/**
 * Stateless; the private constructor keeps INSTANCE the only object of this class.
 */
public final class VoIPServiceStaticRunnableB implements Runnable {
    public static final VoIPServiceStaticRunnableB INSTANCE = new VoIPServiceStaticRunnableB();

    private VoIPServiceStaticRunnableB() {}

    @Override
    public final void run() {
        VoIPService.runDeferredStaticTask();
    }
}
