package org.telegram.messenger.voip;

/**
 * Binds one service so the static flush handler can run later.
 */
public final class VoIPServiceFlushRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServiceFlushRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onFlushTask(this.service);
    }
}
