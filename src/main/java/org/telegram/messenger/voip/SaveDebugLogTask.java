package org.telegram.messenger.voip;

/**
 * Binds one service so the static flush handler can run later.
 */
public final class SaveDebugLogTask implements Runnable {
    public final VoIPService service;

    public SaveDebugLogTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.saveDebugLog(this.service);
    }
}
