/*
 * NotificationCenter delegate that routes every notification's id, account and argument array,
 * without filtering by id, together with the captured VoIPPendingCall, to
 * VoIPPendingCall.onNotificationReceived.
 */
package org.telegram.messenger.voip;

import org.telegram.messenger.NotificationCenter;

public final class PendingCallNotifier implements NotificationCenter.NotificationCenterDelegate {
    public final VoIPPendingCall pendingCall;

    public PendingCallNotifier(VoIPPendingCall pendingCall) {
        this.pendingCall = pendingCall;
    }

    @Override
    public final void didReceivedNotification(int id, int account, Object[] args) {
        VoIPPendingCall.onNotificationReceived(this.pendingCall, id, account, args);
    }
}
