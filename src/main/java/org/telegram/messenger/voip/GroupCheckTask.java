/*
 * Runnable that, on each run, calls the static VoIPService.checkGroupCall with the service
 * captured at construction.
 */
package org.telegram.messenger.voip;

public final class GroupCheckTask implements Runnable {
    public final VoIPService service;

    public GroupCheckTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.checkGroupCall(this.service);
    }
}
