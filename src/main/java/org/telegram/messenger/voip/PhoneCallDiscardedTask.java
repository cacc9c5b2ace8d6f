package org.telegram.messenger.voip;

/**
 * Binds the service so onPhoneCallDiscarded can be handed over as a Runnable.
 */
public final class PhoneCallDiscardedTask implements Runnable {
    public final VoIPService service;

    public PhoneCallDiscardedTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onPhoneCallDiscarded(this.service);
    }
}
