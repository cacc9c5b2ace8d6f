package org.telegram.messenger.voip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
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
import org.telegram.tgnet.g5_2;
import org.telegram.ui.ScreenTestUtil;

import java.util.function.BooleanSupplier;

/** Shared set-up of the call tests: each starts with no call and a connected account whose user the server and the app both know. */
abstract class CallTestBase {

    static final long SELF_ID = 100;

    Application app;
    final ChatServer server = ChatServer.getInstance();
    private long oldSelfId;
    private g5_2 oldSelf;

    @Before
    public void setUpAccount() {
        app = RuntimeEnvironment.getApplication();
        endCall();
        g5_2 user = new g5_2();
        user.a = SELF_ID;
        user.b = "Me";
        synchronized (server) {
            oldSelfId = server.selfIds[0];
            oldSelf = server.users.put(SELF_ID, user);
            server.selfIds[0] = SELF_ID;
        }
        ScreenTestUtil.settle();
        UserConfig.getInstance(0).setCurrentUser(user);
        ConnectionsManager.onConnectionStateChanged(0, ConnectionsManager.ConnectionStateConnected);
        idle();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void endCall() {
        VoIPService s = VoIPService.getSharedInstance();
        if (s != null) {
            VoIPService.cleanupCall(s);
            idle();
            VoIPService.runDeferredStaticTask();
        }
        synchronized (server) {
            if (oldSelfId != 0) {
                server.selfIds[0] = oldSelfId;
                server.users.remove(SELF_ID);
            }
            if (oldSelf != null) {
                server.users.put(SELF_ID, oldSelf);
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, BooleanSupplier condition) {
        ScreenTestUtil.until(what, condition);
    }

    VoIPService startRequestedService() {
        waitFor("the call service to be started", () -> shadowOf(app).peekNextStartedService() != null);
        return Robolectric.buildService(VoIPService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
    }

    VoIPService callByLink(String link) {
        ScreenTestUtil.launch(link);
        return startRequestedService();
    }

    VoIPService incomingCall(long fromUserId) {
        server.peerRequestCall(0, fromUserId, false);
        VoIPService s = startRequestedService();
        waitFor("the incoming call", () -> s.privateCall != null);
        return s;
    }

    void tapAction(VoIPService s, String title) {
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(VoIPService.NOTIFICATION_ID);
        for (Notification.Action action : n.actions) {
            if (title.contentEquals(action.title)) {
                s.onStartCommand(shadowOf(action.actionIntent).getSavedIntent(), 0, 2);
                return;
            }
        }
        throw new AssertionError("no action " + title);
    }

    void waitForState(VoIPService s, int state) {
        waitFor("call state " + state, () -> s.currentState == state);
    }

    void waitStopped(VoIPService s) {
        waitFor("the service to stop", () -> shadowOf(s).isStoppedBySelf());
    }
}
