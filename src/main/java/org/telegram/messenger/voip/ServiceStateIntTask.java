package org.telegram.messenger.voip;

/**
 * Carries one int, fixed at construction, into onStateChange along with the service.
 */
public final class ServiceStateIntTask implements Runnable {
    public final VoIPService service;
    public final int value;

    public ServiceStateIntTask(VoIPService service, int value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public final void run() {
        VoIPService.onStateChange(this.service, this.value);
    }
}
