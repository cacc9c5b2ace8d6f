package org.telegram.messenger.voip;

/**
 * Binds the service so onRingTimeout can be handed over as a Runnable.
 */
public final class RingTimeoutTask implements Runnable {
    public final VoIPService service;

    public RingTimeoutTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onRingTimeout(this.service);
    }
}
