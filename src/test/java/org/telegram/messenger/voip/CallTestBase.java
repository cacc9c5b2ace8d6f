/*
 * Gives the call tests a common start and shared helpers. Set-up ends any running call and resets
 * the server. It makes the server's user 1 the current user, reports the connection as up and
 * gives the default ringtone a length. Calls begin by a link or by the server; the service the app
 * asked to start is then built and started through Robolectric. Notification actions are handed
 * back to the service as start commands.
 */
package org.telegram.messenger.voip;

import static org.robolectric.Shadows.shadowOf;
import static org.telegram.ui.ScreenTestUtil.idleMain;
import static org.telegram.ui.ScreenTestUtil.until;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.ui.ScreenTestUtil;

/** Shared set-up of the call tests: each starts with no call and a connected account whose user the server and the app both know. */
abstract class CallTestBase {

    /** The server's own user after its reset. */
    static final long SELF_ID = 1;

    Application app;
    final ChatServer server = ChatServer.getInstance();

    @Before
    public void setUpAccount() {
        app = RuntimeEnvironment.getApplication();
        // endCall also runs before each test, so no service from an earlier test remains, and the
        // server is reset before its user is read.
        endCall();
        ScreenTestUtil.settle();
        UserConfig.getInstance(0).setCurrentUser(server.users.get(SELF_ID));
        ConnectionsManager.onConnectionStateChanged(0, ConnectionsManager.ConnectionStateConnected);
        idleMain();
        // Robolectric's media player needs info for each data source it plays; this gives the
        // default ringtone a 3000 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void endCall() {
        VoIPService s = VoIPService.getSharedInstance();
        if (s != null) {
            // The call is cleaned up and the main looper run before its end is announced.
            VoIPService.cleanupCall(s);
            idleMain();
            VoIPService.notifyCallEnded();
        }
        server.reset();
    }

    VoIPService startRequestedService() {
        until("the call service to be started", () -> shadowOf(app).peekNextStartedService() != null);
        // The start request is taken off the queue, so each call of this uses up one request and
        // the next sees the following one.
        return Robolectric.buildService(VoIPService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
    }

    VoIPService callByLink(String link) {
        ScreenTestUtil.launch(link);
        return startRequestedService();
    }

    VoIPService incomingCall(long fromUserId) {
        server.peerRequestCall(0, fromUserId, false);
        VoIPService s = startRequestedService();
        until("the incoming call", () -> s.privateCall != null);
        return s;
    }

    void tapAction(VoIPService s, String title) {
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(VoIPService.NOTIFICATION_ID);
        for (Notification.Action action : n.actions) {
            if (title.contentEquals(action.title)) {
                // The action's saved intent goes straight to onStartCommand with start id 2, in
                // place of a tap on the notification.
                s.onStartCommand(shadowOf(action.actionIntent).getSavedIntent(), 0, 2);
                return;
            }
        }
        // An action title missing from the notification fails the test.
        throw new AssertionError("no action " + title);
    }

    void waitForState(VoIPService s, int state) {
        until("call state " + state, () -> s.currentState == state);
    }

    void waitStopped(VoIPService s) {
        until("the service to stop", () -> shadowOf(s).isStoppedBySelf());
    }
}
