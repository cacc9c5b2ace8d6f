package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLRPC$TL_dialog;

import java.time.Duration;

/** The statistics counts match the chat server's dialogs; with an ad served, back shows it and closes after it. */
@RunWith(RobolectricTestRunner.class)
public class ChatStatisticsFragmentTest extends SideScreensTestBase {

    private static TLRPC$TL_dialog dialog(long id, boolean bot, boolean secret, boolean broadcast, boolean creator, boolean admin, int folder) {
        TLRPC$TL_dialog d = new TLRPC$TL_dialog();
        d.id = id;
        d.bot = bot;
        d.secret = secret;
        d.broadcast = broadcast;
        d.creator = creator;
        d.admin = admin;
        d.folder_id = folder;
        return d;
    }

    @Before
    public void setUp() {
        ChatServer server = ChatServer.getInstance();
        synchronized (server) {
            server.dialogs.clear();
            server.dialogs.add(dialog(1, false, false, false, false, false, 0));
            server.dialogs.add(dialog(2, false, false, false, false, false, 1));
            server.dialogs.add(dialog(3, true, false, false, false, false, 0));
            server.dialogs.add(dialog(4, false, true, false, false, false, 0));
            server.dialogs.add(dialog(-10, false, false, false, true, false, 0));
            server.dialogs.add(dialog(-11, false, false, false, false, true, 1));
            server.dialogs.add(dialog(-20, false, false, true, true, false, 0));
            server.dialogs.add(dialog(-21, false, false, true, false, true, 0));
            server.dialogs.add(dialog(-22, false, false, true, false, false, 0));
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("appsettings", Context.MODE_PRIVATE).edit()
                .putBoolean("adMobInterstitialStatistics", true).putString("adMobInterstitialPagesUnitId", "pages-unit").commit();
        h5.a_2.serve("pages-unit");
    }

    @After
    public void tearDown() {
        h5.a_2.clear();
    }

    @Test
    public void countsMatchTheDialogsAndBackShowsTheAdThenCloses() throws Exception {
        ChatStatisticsFragment screen = (ChatStatisticsFragment) open("tg://chat_statistics");
        waitFor(() -> screen.allDialogsCount == 9 && screen.adController != null);
        assertEquals(2, screen.usersCount);
        assertEquals(1, screen.botCount);
        assertEquals(1, screen.secretCount);
        assertEquals(2, screen.groupsCount);
        assertEquals(3, screen.channelsCount);
        assertEquals(2, screen.mainDialogsCount);
        assertEquals(1, screen.ownGroupsCount);
        assertEquals(1, screen.ownChannelsCount);
        assertEquals(1, screen.adminGroupsCount);
        assertEquals(1, screen.adminChannelsCount);

        activity.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertSame(screen, activity.getActionBarLayout().getLastFragment());

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertFalse(activity.getActionBarLayout().getFragmentStack().contains(screen));
    }
}
