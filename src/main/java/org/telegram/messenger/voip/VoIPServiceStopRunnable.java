/*
 * Runnable whose run calls the static VoIPService.stopCapturer for the service it was constructed
 * with.
 */
package org.telegram.messenger.voip;

public final class VoIPServiceStopRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServiceStopRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.stopCapturer(this.service);
    }
}
