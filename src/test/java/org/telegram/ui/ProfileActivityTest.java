package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLRPC$TL_updateUserName;
import org.telegram.tgnet.g5_2;

/** J6: a profile opened by link shows the server's user, and a name update from the server shows on it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void profileLoadsAndFollowsNameUpdate() {
        g5_2 user = new g5_2();
        user.a = 601;
        user.b = "Mia";
        user.c = "Stone";
        user.d = "mia";
        user.f = "15550601";
        ChatServer.getInstance().users.put(user.a, user);
        ChatServer.getInstance().abouts.put(user.a, "Gardener");

        LaunchActivity activity = ScreenTestUtil.start("tg://profile?id=601");
        ProfileActivity profile = (ProfileActivity) activity.getActionBarLayout().getLastFragment();
        assertTrue(ScreenTestUtil.waitFor(() -> "Gardener".contentEquals(profile.aboutCell.textView.getText())));
        assertEquals("Mia Stone", profile.nameTextView.getText().toString());
        assertEquals("+15550601", profile.phoneCell.textView.getText().toString());

        user.b = "Maya";
        TLRPC$TL_updateUserName update = new TLRPC$TL_updateUserName();
        update.a = 601;
        update.b = "Maya";
        update.c = "Stone";
        update.d = "mia";
        ChatServer.getInstance().pushUpdate(UserConfig.selectedAccount, update);
        assertTrue(ScreenTestUtil.waitFor(() -> "Maya Stone".contentEquals(profile.nameTextView.getText())));
    }
}
