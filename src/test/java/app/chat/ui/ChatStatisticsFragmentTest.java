/*
 * Seeds the ChatServer with nine dialogs whose flags cover each kind counted by
 * ChatStatisticsFragment. It then checks the ten counts the screen computes from them. With the
 * interstitial preferences on and the unit served, the first back press shows the ad dialog and
 * keeps the screen. Once the dialog is dismissed and time is advanced, the screen leaves the
 * stack.
 */
package app.chat.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLRPC$TL_dialog;
import org.telegram.ui.ScreenTestUtil;

import java.util.List;

/** The statistics counts match the chat server's dialogs; with an ad served, back shows it and closes after it. */
@RunWith(RobolectricTestRunner.class)
public class ChatStatisticsFragmentTest extends SideScreensTestBase {

    /**
     * The kinds string is matched by substring, so "broadcast creator" sets both broadcast and
     * creator. Positive ids stand for users and negative ids for chats here.
     */
    private static TLRPC$TL_dialog dialog(long id, int folder, String kinds) {
        TLRPC$TL_dialog d = new TLRPC$TL_dialog();
        d.id = id;
        d.folder_id = folder;
        d.bot = kinds.contains("bot");
        d.secret = kinds.contains("secret");
        d.broadcast = kinds.contains("broadcast");
        d.creator = kinds.contains("creator");
        d.admin = kinds.contains("admin");
        return d;
    }

    @Before
    public void setUp() {
        ChatServer server = ChatServer.getInstance();
        synchronized (server) {
            // Clearing first leaves exactly these nine dialogs, the total the test waits for.
            server.dialogs.clear();
            server.dialogs.addAll(List.of(dialog(1, 0, ""), dialog(2, 1, ""), dialog(3, 0, "bot"), dialog(4, 0, "secret"),
                    dialog(-10, 0, "creator"), dialog(-11, 1, "admin"), dialog(-20, 0, "broadcast creator"),
                    dialog(-21, 0, "broadcast admin"), dialog(-22, 0, "broadcast")));
        }
        // Turns on the interstitial for the statistics screen and sets its unit id to
        // "pages-unit", the same string passed to serve below.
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
        // Waits for both the dialog total and the ad controller, so the back press finds the ad
        // ready.
        waitFor(() -> screen.allDialogsCount == 9 && screen.adController != null);
        // Traced from the seed: users 1 and 2 give 2, bot 3 gives 1, secret 4 gives 1, groups -10
        // and -11 give 2, and channels -20, -21 and -22 give 3. Owned and admin groups are -10 and
        // -11, and owned and admin channels are -20 and -21.
        assertArrayEquals(new int[]{2, 1, 1, 2, 3, 2, 1, 1, 1, 1}, new int[]{screen.usersCount, screen.botCount, screen.secretCount, screen.groupsCount,
                screen.channelsCount, screen.mainDialogsCount, screen.ownGroupsCount, screen.ownChannelsCount, screen.adminGroupsCount, screen.adminChannelsCount});

        screen.actionBar.getBackButton().performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // While the ad is showing, the screen must stay on top.
        assertSame(screen, activity.actionBarLayout.getLastFragment());

        ad.dismiss();
        // Advances 350 ms after dismissal so the close can finish before the stack is checked.
        ScreenTestUtil.advance(350);
        assertFalse(activity.actionBarLayout.getFragmentStack().contains(screen));
    }
}
