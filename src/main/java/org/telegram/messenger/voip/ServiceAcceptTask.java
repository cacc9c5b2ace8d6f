/*
 * Runnable that captures one VoIPService and, when run, passes it to the static
 * VoIPService.onAccept method.
 */
package org.telegram.messenger.voip;

public final class ServiceAcceptTask implements Runnable {
    public final VoIPService service;

    public ServiceAcceptTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onAccept(this.service);
    }
}
