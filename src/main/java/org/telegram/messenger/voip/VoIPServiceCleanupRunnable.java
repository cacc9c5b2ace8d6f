/*
 * Runnable that calls the static VoIPService.onCleanupTask with the service captured at
 * construction, on each run.
 */
package org.telegram.messenger.voip;

public final class VoIPServiceCleanupRunnable implements Runnable {
    public final VoIPService service;

    public VoIPServiceCleanupRunnable(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onCleanupTask(this.service);
    }
}
