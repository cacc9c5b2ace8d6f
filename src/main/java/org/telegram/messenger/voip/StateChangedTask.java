package org.telegram.messenger.voip;

/**
 * Carries one int, fixed at construction, into onStateChange along with the service.
 */
public final class StateChangedTask implements Runnable {
    public final VoIPService service;
    public final int state;

    public StateChangedTask(VoIPService service, int state) {
        this.service = service;
        this.state = state;
    }

    @Override
    public final void run() {
        VoIPService.onStateChange(this.service, this.state);
    }
}
