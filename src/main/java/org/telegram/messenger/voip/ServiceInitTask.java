/*
 * Binds a VoIPService so the static VoIPService.onCallInit can be handed over as a Runnable.
 */
package org.telegram.messenger.voip;

public final class ServiceInitTask implements Runnable {
    public final VoIPService service;

    public ServiceInitTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onCallInit(this.service);
    }
}
