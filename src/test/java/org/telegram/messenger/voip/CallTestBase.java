package org.telegram.messenger.voip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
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
import org.telegram.tgnet.g5_2;

import java.util.function.BooleanSupplier;

/** Shared set-up of the call tests: a logged-in user, a ringtone the player knows, and ways to wait for the threads. */
abstract class CallTestBase {

    static final long SELF_ID = 100;

    Application app;
    ChatServer server;

    @Before
    public void setUpAccount() {
        app = RuntimeEnvironment.getApplication();
        g5_2 user = new g5_2();
        user.a = SELF_ID;
        user.b = "Me";
        UserConfig.getInstance(0).setCurrentUser(user);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI), new ShadowMediaPlayer.MediaInfo(3000, 0));
        server = ChatServer.getInstance();
    }

    @After
    public void endCall() {
        VoIPService s = VoIPService.getSharedInstance();
        if (s != null) {
            VoIPService.cleanupCall(s);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the UI thread until the condition holds; the network and engine threads run meanwhile. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Starts the service the app asked for, as the system would. */
    VoIPService startRequestedService() {
        waitFor("the call service to be started", () -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(VoIPService.class, intent).create().startCommand(0, 1).get();
    }

    /** Taps the notification's action with the given title. */
    void tapAction(VoIPService s, String title) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(VoIPService.NOTIFICATION_ID);
        for (Notification.Action action : n.actions) {
            if (title.contentEquals(action.title)) {
                s.onStartCommand(shadowOf(action.actionIntent).getSavedIntent(), 0, 2);
                return;
            }
        }
        throw new AssertionError("no action " + title);
    }
}
