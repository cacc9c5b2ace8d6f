package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.g5_2;

import java.time.Duration;

/** J18: the first page fills 260 ms after it is chosen, the other page at once. */
@RunWith(RobolectricTestRunner.class)
public class PagedListActivityTest {

    private static void contact(long id, String first, String username) {
        g5_2 user = new g5_2();
        user.a = id;
        user.b = first;
        user.d = username;
        ChatServer.getInstance().users.put(id, user);
        ScreenTestUtil.serverContacts().add(id);
    }

    @Test
    public void pagesFill() {
        ScreenTestUtil.serverContacts().clear();
        MessagesController.getInstance(UserConfig.selectedAccount).contactsLoaded = false;
        contact(901, "Eve", "eve");
        contact(902, "Finn", null);
        LaunchActivity activity = ScreenTestUtil.start("tg://pages");
        PagedListActivity paged = (PagedListActivity) activity.getActionBarLayout().getLastFragment();
        assertTrue(ScreenTestUtil.waitFor(() -> paged.pages[0].getChildCount() == 2));

        paged.switchPage(1);
        assertEquals(1, paged.pages[1].getChildCount());
        assertEquals("@eve", ((TextView) paged.pages[1].getChildAt(0)).getText().toString());

        PagedListActivity.refreshList(paged, false);
        paged.switchPage(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(0, paged.pages[0].getChildCount());
        // Choosing the other page meanwhile leaves it be: the delayed refresh fills page 0 only.
        paged.switchPage(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(2, paged.pages[0].getChildCount());
        assertEquals(1, paged.pages[1].getChildCount());
    }
}
