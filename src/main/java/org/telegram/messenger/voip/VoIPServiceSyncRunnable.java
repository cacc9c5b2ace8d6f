package org.telegram.messenger.voip;

/**
 * Binds one service so the static sync handler can run later.
 */
public final class VoIPServiceSyncRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServiceSyncRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onSyncTask(this.service);
    }
}
