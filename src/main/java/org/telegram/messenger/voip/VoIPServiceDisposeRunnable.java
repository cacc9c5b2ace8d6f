/*
 * Runnable whose run calls the static VoIPService.stopEngines, passing the service it was
 * constructed with.
 */
package org.telegram.messenger.voip;

public final class VoIPServiceDisposeRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServiceDisposeRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.stopEngines(this.service);
    }
}
