/*
 * Runnable whose run calls the static VoIPService.loadParticipants for the service it was
 * constructed with.
 */
package org.telegram.messenger.voip;

public final class LoadParticipantsTask implements Runnable {
    public final VoIPService service;

    public LoadParticipantsTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.loadParticipants(this.service);
    }
}
