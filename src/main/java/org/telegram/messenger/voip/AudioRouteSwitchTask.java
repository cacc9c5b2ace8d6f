package org.telegram.messenger.voip;

/**
 * Carries one int, fixed at construction, into switchAudioRoute along with the service.
 */
public final class AudioRouteSwitchTask implements Runnable {
    public final VoIPService service;
    public final int route;

    public AudioRouteSwitchTask(VoIPService service, int route) {
        this.service = service;
        this.route = route;
    }

    @Override
    public final void run() {
        VoIPService.switchAudioRoute(this.service, this.route);
    }
}
