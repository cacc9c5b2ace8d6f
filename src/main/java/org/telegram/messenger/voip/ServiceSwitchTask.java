package org.telegram.messenger.voip;

/**
 * Carries one int, fixed at construction, into switchState along with the service.
 */
public final class ServiceSwitchTask implements Runnable {
    public final VoIPService service;
    public final int value;

    public ServiceSwitchTask(VoIPService service, int value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public final void run() {
        VoIPService.switchState(this.service, this.value);
    }
}
