package org.telegram.messenger.voip;

/**
 * Binds the service so notifyCallStarted can be handed over as a Runnable.
 */
public final class CallStartedTask implements Runnable {
    public final VoIPService service;

    public CallStartedTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.notifyCallStarted(this.service);
    }
}
