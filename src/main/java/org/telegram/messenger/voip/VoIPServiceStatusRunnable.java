package org.telegram.messenger.voip;

/**
 * Binds one service so the static status handler can run later.
 */
public final class VoIPServiceStatusRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServiceStatusRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onStatusTask(this.service);
    }
}
