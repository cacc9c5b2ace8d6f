package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.g5_2;

/** The name maker's field takes the focus; its done key makes the entered name the profile name. */
@RunWith(RobolectricTestRunner.class)
public class ProfileNameMakerFragmentTest extends SideScreensTestBase {

    @After
    public void restoreServer() {
        ChatServer.getInstance().reset();
    }

    @Before
    public void setUp() {
        ChatServer server = ChatServer.getInstance();
        synchronized (server) {
            g5_2 self = new g5_2();
            self.a = 500;
            self.b = "Old";
            server.users.put(self.a, self);
            server.selfIds[0] = self.a;
        }
    }

    @Test
    public void theDoneKeyTakesTheEnteredName() throws Exception {
        ProfileNameMakerFragment screen = (ProfileNameMakerFragment) open("tg://profile_name_maker");
        assertTrue(screen.nameField.hasFocus());

        screen.nameField.setText("  Sara  ");
        screen.nameField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> !activity.actionBarLayout.getFragmentStack().contains(screen));
        assertEquals("Sara", ChatServer.getInstance().users.get(500L).b);
        assertEquals("Sara", UserConfig.getInstance(0).getCurrentUser().b);
    }
}
