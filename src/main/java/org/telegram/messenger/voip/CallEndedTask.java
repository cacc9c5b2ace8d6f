package org.telegram.messenger.voip;

/**
 * Stateless; the private constructor keeps INSTANCE the only object of this class.
 */
public final class CallEndedTask implements Runnable {
    public static final CallEndedTask INSTANCE = new CallEndedTask();

    private CallEndedTask() {}

    @Override
    public final void run() {
        VoIPService.notifyCallEnded();
    }
}
