package org.telegram.messenger.voip;

/**
 * Binds the service so onTimer can be handed over as a Runnable.
 */
public final class ServiceTimerTask implements Runnable {
    public final VoIPService service;

    public ServiceTimerTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onTimer(this.service);
    }
}
