/*
 * Runnable whose run calls the static VoIPService.onFinishTask for the service it was constructed
 * with.
 */
package org.telegram.messenger.voip;

public final class VoIPServiceFinishRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServiceFinishRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onFinishTask(this.service);
    }
}
