package org.telegram.messenger.voip;

/**
 * Captures the receiver, not the service, and hands it to onNetworkLost when run.
 */
public final class NetworkLostTask implements Runnable {
    public final NetworkReceiver receiver;

    public NetworkLostTask(NetworkReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        NetworkReceiver.onNetworkLost(this.receiver);
    }
}
