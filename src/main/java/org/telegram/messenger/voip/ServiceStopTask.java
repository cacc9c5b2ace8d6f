package org.telegram.messenger.voip;

/**
 * Binds the service so onCallUpdatedStop can be handed over as a Runnable.
 */
public final class ServiceStopTask implements Runnable {
    public final VoIPService service;

    public ServiceStopTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onCallUpdatedStop(this.service);
    }
}
