package org.telegram.messenger.voip;

/**
 * Binds one service so the static update handler can run later.
 */
public final class VoIPServiceUpdateRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServiceUpdateRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onUpdateTask(this.service);
    }
}
