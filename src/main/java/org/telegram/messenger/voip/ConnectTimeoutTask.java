package org.telegram.messenger.voip;

/**
 * Binds the service so onConnectTimeout can be handed over as a Runnable.
 */
public final class ConnectTimeoutTask implements Runnable {
    public final VoIPService service;

    public ConnectTimeoutTask(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        VoIPService.onConnectTimeout(this.service);
    }
}
