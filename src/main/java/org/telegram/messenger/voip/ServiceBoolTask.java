package org.telegram.messenger.voip;

/**
 * Carries one boolean, fixed at construction, into onNetworkTypeUpdated along with the service.
 */
public final class ServiceBoolTask implements Runnable {
    public final VoIPService service;
    public final boolean flag;

    public ServiceBoolTask(VoIPService service, boolean flag) {
        this.service = service;
        this.flag = flag;
    }

    @Override
    public final void run() {
        VoIPService.onNetworkTypeUpdated(this.service, this.flag);
    }
}
