package org.telegram.messenger.voip;

/**
 * Carries one int, fixed at construction, into applyValue along with the service.
 */
public final class ServiceIntTask implements Runnable {
    public final VoIPService service;
    public final int value;

    public ServiceIntTask(VoIPService service, int value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public final void run() {
        VoIPService.applyValue(this.service, this.value);
    }
}
