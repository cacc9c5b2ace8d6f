package org.telegram.messenger.voip;

/**
 * Captures the listener, not the service, and passes it to handleAudioFocusChange.
 */
public final class ServiceTaskC implements Runnable {
    public final VoIPService$1 listener;

    public ServiceTaskC(VoIPService$1 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        VoIPService$1.handleAudioFocusChange(this.listener);
    }
}
