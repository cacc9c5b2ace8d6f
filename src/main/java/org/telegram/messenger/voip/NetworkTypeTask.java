package org.telegram.messenger.voip;

/**
 * Carries one boolean, fixed at construction, into onNetworkTypeUpdated along with the service.
 */
public final class NetworkTypeTask implements Runnable {
    public final VoIPService service;
    public final boolean mobile;

    public NetworkTypeTask(VoIPService service, boolean mobile) {
        this.service = service;
        this.mobile = mobile;
    }

    @Override
    public final void run() {
        VoIPService.onNetworkTypeUpdated(this.service, this.mobile);
    }
}
