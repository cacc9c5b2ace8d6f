package org.telegram.messenger.voip;

/**
 * Binds the service so onCreateCallback can be handed over as a Runnable.
 */
public final class ServiceRunTask implements Runnable {
    public final VoIPService service;

    public ServiceRunTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onCreateCallback(this.service);
    }
}
