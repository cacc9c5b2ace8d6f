/*
 * Runnable that captures a VoIPService and passes it, unchanged, to VoIPService.onRefresh each
 * time it runs.
 */
package org.telegram.messenger.voip;

public final class ServiceRefreshTask implements Runnable {
    public final VoIPService service;

    public ServiceRefreshTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onRefresh(this.service);
    }
}
