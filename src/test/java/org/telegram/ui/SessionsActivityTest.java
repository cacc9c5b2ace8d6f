package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.telegram.ui.ScreenTestUtil.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLRPC$TL_authorization;

/** A long press on a session asks, then ends it at the server, and the list reloads without it. */
@RunWith(RobolectricTestRunner.class)
public class SessionsActivityTest {

    @Test
    public void longPressTerminatesSession() {
        ChatServer.getInstance().sessions.clear();
        for (int i = 1; i <= 3; i++) {
            TLRPC$TL_authorization session = new TLRPC$TL_authorization();
            session.hash = i;
            session.current = i == 1;
            ChatServer.getInstance().sessions.add(session);
        }
        SessionsActivity sessions = open("tg://sessions");
        assertTrue(waitFor(() -> sessions.listLayout.getChildCount() == 3));

        // The current session can't be ended: its row takes no long press.
        assertFalse(sessions.listLayout.getChildAt(0).performLongClick());
        assertTrue(sessions.listLayout.getChildAt(1).performLongClick());
        confirm();
        assertTrue(waitFor(() -> sessions.listLayout.getChildCount() == 2));
        assertEquals(3, sessions.sessions.get(1).hash);
    }
}
