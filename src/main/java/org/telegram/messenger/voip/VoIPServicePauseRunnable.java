/*
 * Runnable whose run calls the static VoIPService.onPauseTask for the service it was constructed
 * with.
 */
package org.telegram.messenger.voip;

public final class VoIPServicePauseRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServicePauseRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onPauseTask(this.service);
    }
}
