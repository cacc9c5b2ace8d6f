package org.telegram.messenger.voip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.ConnectionsManager;

import java.time.Duration;

/** A call asked for while the account is not connected waits for the connection, or gives up. */
@RunWith(RobolectricTestRunner.class)
public class VoIPPendingCallTest extends CallTestBase {

    @Test
    public void callStartsOnceTheAccountConnects() {
        waitFor("the connection", () -> ConnectionsManager.getInstance(0).getConnectionState() == ConnectionsManager.ConnectionStateConnected);
        ConnectionsManager.onConnectionStateChanged(0, ConnectionsManager.ConnectionStateConnecting);
        idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoIPPendingCall pending = VoIPPendingCall.startOrSchedule(activity, 0, 400, 0, false);
        idle();
        assertNull(shadowOf(app).peekNextStartedService());
        assertFalse(pending.isReleased());

        ConnectionsManager.onConnectionStateChanged(0, ConnectionsManager.ConnectionStateConnected);
        idle();
        assertTrue(pending.isReleased());
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("is_outgoing", false));
    }

    @Test
    public void callGivesUpWithoutConnection() {
        waitFor("the connection", () -> ConnectionsManager.getInstance(0).getConnectionState() == ConnectionsManager.ConnectionStateConnected);
        ConnectionsManager.onConnectionStateChanged(0, ConnectionsManager.ConnectionStateConnecting);
        idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoIPPendingCall pending = VoIPPendingCall.startOrSchedule(activity, 0, 401, 0, false);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VoIPPendingCall.TIMEOUT));
        assertTrue(pending.isReleased());
        ConnectionsManager.onConnectionStateChanged(0, ConnectionsManager.ConnectionStateConnected);
        idle();
        assertNull(shadowOf(app).peekNextStartedService());
    }
}
