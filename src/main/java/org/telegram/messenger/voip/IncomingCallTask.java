package org.telegram.messenger.voip;

/**
 * Stateless; one shared INSTANCE is enough, and the private constructor keeps it single.
 */
public final class IncomingCallTask implements Runnable {
    public static final IncomingCallTask INSTANCE = new IncomingCallTask();

    private IncomingCallTask() {}

    @Override
    public final void run() {
        VoIPService.takeIncomingCall();
    }
}
