/*
 * Builds an outgoing-call intent for VoIPService and holds it until the account is activated and
 * its connection state is connected, then starts the service with it. startOrSchedule registers a
 * connection-state observer and a task delayed by TIMEOUT, then checks once right away.
 * checkPendingCall is the single decision point: it starts the call, gives up after the deadline,
 * or waits. release sets released, removes the observer and cancels the delayed task, so any later
 * check returns early.
 */
package org.telegram.messenger.voip;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;

/** A call asked for (a link) before the account can place it: it waits for the connection, then starts the call service. */
public class VoIPPendingCall {

    /**
     * The same value sets the deadline and the delay of the timeout task. A call created at
     * elapsedRealtime 1000 has deadline 31000, and its delayed check runs no earlier than that.
     */
    static final long TIMEOUT = 30000;

    final Activity activity;
    final int account;
    final Intent intent;
    final long deadline;
    private final PendingCallNotifier observer = new PendingCallNotifier(this);
    private final PendingCallTask timeoutTask = new PendingCallTask(this);
    boolean released;

    private VoIPPendingCall(Activity activity, int account, Intent intent) {
        this.activity = activity;
        this.account = account;
        this.intent = intent;
        // elapsedRealtime counts from boot and ignores wall-clock changes, so changing the clock
        // cannot move the deadline.
        deadline = SystemClock.elapsedRealtime() + TIMEOUT;
    }

    /** A private call to userId, or the group call of chatId. */
    public static VoIPPendingCall startOrSchedule(Activity activity, int account, long userId, long chatId, boolean video) {
        VoIPPendingCall call = new VoIPPendingCall(activity, account, new Intent(activity, VoIPService.class).putExtra("account", account)
                .putExtra("user_id", userId).putExtra("chat_id", chatId).putExtra("video", video).putExtra("is_outgoing", true));
        // The observer and the timer are registered before the first check, so if that check
        // starts the call, release has both of them to remove.
        NotificationCenter.getInstance(account).addObserver(call.observer, NotificationCenter.didUpdateConnectionState);
        AndroidUtilities.runOnUIThread(call.timeoutTask, TIMEOUT);
        checkPendingCall(call);
        return call;
    }

    /** Registered for the account's connection state only. */
    static void onNotificationReceived(VoIPPendingCall call, int id, int account, Object[] args) {
        checkPendingCall(call);
    }

    static void checkPendingCall(VoIPPendingCall call) {
        if (call.released) {
            return;
        }
        if (UserConfig.getInstance(call.account).isClientActivated()
                && ConnectionsManager.getInstance(call.account).getConnectionState() == ConnectionsManager.ConnectionStateConnected) {
            // Release comes before startCall, so the observer and timer are gone on either path
            // startCall takes, including the conflict dialog.
            call.release();
            call.startCall();
        } else if (SystemClock.elapsedRealtime() >= call.deadline) {
            FileLog.e("pending call gave up: no connection");
            call.release();
        }
    }

    private void startCall() {
        VoIPService running = VoIPService.getSharedInstance();
        if (running != null) {
            running.showConflictDialog(activity);
            return;
        }
        activity.startService(intent);
    }

    void release() {
        released = true;
        NotificationCenter.getInstance(account).removeObserver(observer, NotificationCenter.didUpdateConnectionState);
        AndroidUtilities.cancelRunOnUIThread(timeoutTask);
    }
}
