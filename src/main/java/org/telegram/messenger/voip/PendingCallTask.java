/*
 * Runnable that passes its VoIPPendingCall to VoIPPendingCall.checkPendingCall when run, and holds
 * no other state.
 */
package org.telegram.messenger.voip;

public final class PendingCallTask implements Runnable {
    public final VoIPPendingCall pendingCall;

    public PendingCallTask(VoIPPendingCall pendingCall) {
        this.pendingCall = pendingCall;
    }

    @Override
    public final void run() {
        VoIPPendingCall.checkPendingCall(this.pendingCall);
    }
}
