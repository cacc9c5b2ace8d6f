/*
 * Runnable that keeps one VoIPService and calls VoIPService.cleanupCall with it each time it is
 * run.
 */
package org.telegram.messenger.voip;

public final class ServiceCleanupTask implements Runnable {
    public final VoIPService service;

    public ServiceCleanupTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.cleanupCall(this.service);
    }
}
