package org.telegram.messenger.voip;

/**
 * Captures the owner, not the service, and hands it to handleError when run.
 */
public final class ServiceStateTask implements Runnable {
    public final NetworkReceiver owner;

    public ServiceStateTask(NetworkReceiver owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NetworkReceiver.handleError(this.owner);
    }
}
