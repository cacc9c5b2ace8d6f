/*
 * Runnable that captures one VoIPService and hands it to VoIPService.wakeService whenever it is
 * run.
 */
package org.telegram.messenger.voip;

public final class ServiceWakeTask implements Runnable {
    public final VoIPService service;

    public ServiceWakeTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.wakeService(this.service);
    }
}
