package org.telegram.messenger.voip;

/**
 * Captures the owner, not the service, and hands it to handleError when run.
 */
public final class ServiceStateTask implements Runnable {
    public final VoIPService$7 owner;

    public ServiceStateTask(VoIPService$7 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        VoIPService$7.handleError(this.owner);
    }
}
