/*
 * Runnable whose run calls the static VoIPService.onResumeTask for the service it was constructed
 * with.
 */
package org.telegram.messenger.voip;

public final class VoIPServiceResumeRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServiceResumeRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onResumeTask(this.service);
    }
}
