/*
 * Runnable that stores a VoIPService and an int state at construction and passes both, in that
 * order, to VoIPService.switchState.
 */
package org.telegram.messenger.voip;

public final class ServiceSwitchTask implements Runnable {
    public final VoIPService service;
    public final int state;

    public ServiceSwitchTask(VoIPService service, int state) {
        this.service = service;
        this.state = state;
    }

    @Override
    public final void run() {
        VoIPService.switchState(this.service, this.state);
    }
}
