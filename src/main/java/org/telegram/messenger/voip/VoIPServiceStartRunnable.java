/*
 * Runnable whose run calls the static VoIPService.startEngines for the service it was constructed
 * with.
 */
package org.telegram.messenger.voip;

public final class VoIPServiceStartRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServiceStartRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.startEngines(this.service);
    }
}
