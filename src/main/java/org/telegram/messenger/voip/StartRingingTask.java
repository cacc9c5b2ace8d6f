package org.telegram.messenger.voip;

/**
 * Stateless, so one shared instance is reused. Running it calls onStartRinging.
 */
public final class StartRingingTask implements Runnable {
    public static final StartRingingTask INSTANCE = new StartRingingTask();

    private StartRingingTask() {
    }

    @Override
    public final void run() {
        VoIPService.onStartRinging();
    }
}
