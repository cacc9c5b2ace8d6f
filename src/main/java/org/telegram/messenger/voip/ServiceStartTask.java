/*
 * Runnable that holds a VoIPService and, when run, calls the static
 * VoIPService.initiateActualEncryptedCall with it.
 */
package org.telegram.messenger.voip;

public final class ServiceStartTask implements Runnable {
    public final VoIPService service;

    public ServiceStartTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.initiateActualEncryptedCall(this.service);
    }
}
