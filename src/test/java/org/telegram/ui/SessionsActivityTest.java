package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLRPC$TL_authorization;

/** J7: a long press on a session asks, then ends it at the server, and the list reloads without it. */
@RunWith(RobolectricTestRunner.class)
public class SessionsActivityTest {

    private static void session(long hash, boolean current, String device) {
        TLRPC$TL_authorization session = new TLRPC$TL_authorization();
        session.hash = hash;
        session.current = current;
        session.device_model = device;
        session.app_name = "App";
        ChatServer.getInstance().sessions.add(session);
    }

    @Test
    public void longPressTerminatesSession() {
        ChatServer.getInstance().sessions.clear();
        session(1, true, "This phone");
        session(2, false, "Laptop");
        session(3, false, "Tablet");
        LaunchActivity activity = ScreenTestUtil.start("tg://sessions");
        SessionsActivity sessions = (SessionsActivity) activity.getActionBarLayout().getLastFragment();
        assertTrue(ScreenTestUtil.waitFor(() -> sessions.listLayout.getChildCount() == 3));

        // The current session can't be ended: its row takes no long press.
        assertFalse(sessions.listLayout.getChildAt(0).performLongClick());
        assertTrue(sessions.listLayout.getChildAt(1).performLongClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ScreenTestUtil.waitFor(() -> sessions.listLayout.getChildCount() == 2));
        ScreenTestUtil.idle();
        assertEquals(2, sessions.sessions.size());
        assertEquals(3, sessions.sessions.get(1).hash);
        assertEquals(2, ChatServer.getInstance().sessions.size());
    }
}
