/*
 * Runnable whose run calls the static VoIPService.onJoinTask for the service it was constructed
 * with.
 */
package org.telegram.messenger.voip;

public final class VoIPServiceJoinRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServiceJoinRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onJoinTask(this.service);
    }
}
