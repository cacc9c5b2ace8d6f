/*
 * Runnable that calls VoIPService.hangUp on the VoIPService captured at construction whenever it
 * runs.
 */
package org.telegram.messenger.voip;

public final class ServiceHangupTask implements Runnable {
    public final VoIPService service;

    public ServiceHangupTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.hangUp(this.service);
    }
}
