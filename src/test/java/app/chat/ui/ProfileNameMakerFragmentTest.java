/*
 * Opens the profile name screen by its link and checks that its field has the focus. It then
 * enters a padded name and fires the done key, after which the screen must leave the stack. Both
 * the server's user 1 and the account's current user must then hold the trimmed name.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;

/** The name maker's field takes the focus; its done key makes the entered name the profile name. */
@RunWith(RobolectricTestRunner.class)
public class ProfileNameMakerFragmentTest extends SideScreensTestBase {

    @Test
    public void theDoneKeyTakesTheEnteredName() throws Exception {
        ProfileNameMakerFragment screen = (ProfileNameMakerFragment) open("tg://profile_name_maker");
        assertTrue(screen.nameField.hasFocus());

        // The spaces around the name check that it is trimmed before it is stored in either place.
        screen.nameField.setText("  Sara  ");
        screen.nameField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> !activity.actionBarLayout.getFragmentStack().contains(screen));
        assertEquals("Sara", ChatServer.getInstance().users.get(1L).first_name);
        assertEquals("Sara", UserConfig.getInstance(0).getCurrentUser().first_name);
    }
}
