package org.telegram.messenger.voip;

/**
 * Binds one service so the static update handler can run later.
 */
public final class CallTimerTask implements Runnable {
    public final VoIPService service;

    public CallTimerTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.tickCallTimer(this.service);
    }
}
