/*
 * Runnable that, when run, passes the VoIPService given at construction to the static
 * VoIPService.endConferenceOnServer.
 */
package org.telegram.messenger.voip;

public final class ServiceEndTask implements Runnable {
    public final VoIPService service;

    public ServiceEndTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.endConferenceOnServer(this.service);
    }
}
