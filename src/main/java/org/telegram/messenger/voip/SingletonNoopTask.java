package org.telegram.messenger.voip;

/**
 * Stateless, so one shared instance is reused. Running it calls onStartRinging.
 */
public final class SingletonNoopTask implements Runnable {
    public static final SingletonNoopTask INSTANCE = new SingletonNoopTask();

    private SingletonNoopTask() {
    }

    @Override
    public final void run() {
        VoIPService.onStartRinging();
    }
}
