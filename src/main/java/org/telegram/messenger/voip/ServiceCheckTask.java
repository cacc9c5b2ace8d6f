package org.telegram.messenger.voip;

/**
 * Binds the service so onCheck can be handed over as a Runnable.
 */
public final class ServiceCheckTask implements Runnable {
    public final VoIPService service;

    public ServiceCheckTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onCheck(this.service);
    }
}
