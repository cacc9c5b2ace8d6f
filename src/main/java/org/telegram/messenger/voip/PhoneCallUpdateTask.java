package org.telegram.messenger.voip;

/**
 * Binds the service so onPhoneCallUpdated can be handed over as a Runnable.
 */
public final class PhoneCallUpdateTask implements Runnable {
    public final VoIPService service;

    public PhoneCallUpdateTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onPhoneCallUpdated(this.service);
    }
}
