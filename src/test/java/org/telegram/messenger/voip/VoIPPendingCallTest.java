/*
 * Checks that an outgoing call requested while account 0 is still connecting is held back instead
 * of started. Once the account's state turns to connected, the call service starts. If the timeout
 * passes first, the pending call releases itself, and a later connection starts nothing. Setup
 * puts the account into the connecting state before scheduling, so each test begins with a
 * pending, unreleased call.
 */
package org.telegram.messenger.voip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.telegram.ui.ScreenTestUtil.idleMain;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.ui.ScreenTestUtil;

/** A call asked for while the account is not connected waits for the connection, or gives up. */
@RunWith(RobolectricTestRunner.class)
public class VoIPPendingCallTest extends CallTestBase {

    private VoIPPendingCall pending;

    @Before
    public void scheduleWhileConnecting() {
        // This must come before startOrSchedule: an account already counted as connected could
        // start the call at once, and the unreleased check at the end of setup would fail.
        ConnectionsManager.onConnectionStateChanged(0, ConnectionsManager.ConnectionStateConnecting);
        pending = VoIPPendingCall.startOrSchedule(Robolectric.buildActivity(Activity.class).setup().get(), 0, 400, 0, false);
        idleMain();
        assertFalse(pending.released);
    }

    @Test
    public void callStartsOnceTheAccountConnects() {
        // Nothing has started while connecting, so the service seen below can only come from the
        // state change.
        assertNull(shadowOf(app).peekNextStartedService());
        ConnectionsManager.onConnectionStateChanged(0, ConnectionsManager.ConnectionStateConnected);
        idleMain();
        assertTrue(pending.released);
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("is_outgoing", false));
    }

    @Test
    public void callGivesUpWithoutConnection() {
        // Advancing by exactly TIMEOUT is enough to release. The connect that follows then shows
        // that the released call no longer reacts to the state change.
        ScreenTestUtil.advance(VoIPPendingCall.TIMEOUT);
        assertTrue(pending.released);
        ConnectionsManager.onConnectionStateChanged(0, ConnectionsManager.ConnectionStateConnected);
        idleMain();
        assertNull(shadowOf(app).peekNextStartedService());
    }
}
