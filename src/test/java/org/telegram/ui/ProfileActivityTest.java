package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.telegram.ui.ScreenTestUtil.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;

/** The contacts link waits for the contacts; a profile opened by link shows the server's user, and a name update from the server shows on it and in the contacts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void profileLoadsAndFollowsNameUpdate() {
        clearContacts();
        user(601, "Mia", "mia", true);
        LaunchActivity contacts = start("tg://contacts");
        assertTrue(waitFor(() -> top(contacts) instanceof SearchActivity));
        assertEquals(601, MessagesController.getInstance(UserConfig.selectedAccount).contacts.get(0).id);
        ChatServer.getInstance().abouts.put(601L, "Gardener");

        ProfileActivity profile = open("tg://profile?id=601");
        assertTrue(waitFor(() -> "Gardener".contentEquals(profile.aboutCell.textView.getText())));
        assertEquals("Mia", profile.nameTextView.getText().toString());

        ChatServer.getInstance().changeUserName(601, "Maya", "Stone", "mia");
        assertTrue(waitFor(() -> "Maya Stone".contentEquals(profile.nameTextView.getText())));
        assertEquals("Maya", MessagesController.getInstance(UserConfig.selectedAccount).contacts.get(0).first_name);
    }
}
