/*
 * Runnable whose run calls the static VoIPService.releaseRingtone, passing the service it was
 * constructed with.
 */
package org.telegram.messenger.voip;

public final class VoIPServiceReleaseRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServiceReleaseRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.releaseRingtone(this.service);
    }
}
