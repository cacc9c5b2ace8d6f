/*
 * Runnable holding a VoIPService reference, which it hands to the static
 * VoIPService.onServiceBound each time it runs.
 */
package org.telegram.messenger.voip;

public final class ServiceBindTask implements Runnable {
    public final VoIPService service;

    public ServiceBindTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onServiceBound(this.service);
    }
}
