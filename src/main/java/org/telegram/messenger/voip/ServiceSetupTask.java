/*
 * Runnable that forwards its captured VoIPService to the static VoIPService.onSetup method when
 * run.
 */
package org.telegram.messenger.voip;

public final class ServiceSetupTask implements Runnable {
    public final VoIPService service;

    public ServiceSetupTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onSetup(this.service);
    }
}
