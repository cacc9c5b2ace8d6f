package org.telegram.messenger.voip;

/**
 * Binds the service so onCallUpdatedResume can be handed over as a Runnable.
 */
public final class ServiceResumeTask implements Runnable {
    public final VoIPService service;

    public ServiceResumeTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onCallUpdatedResume(this.service);
    }
}
