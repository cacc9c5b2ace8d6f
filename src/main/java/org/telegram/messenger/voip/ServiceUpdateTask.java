package org.telegram.messenger.voip;

/**
 * Binds the service so notifyCallUpdated can be handed over as a Runnable.
 */
public final class ServiceUpdateTask implements Runnable {
    public final VoIPService service;

    public ServiceUpdateTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.notifyCallUpdated(this.service);
    }
}
