/*
 * Tests the sticker category screen against the chat server and the web server. Set-up gives the
 * chat server ten sets of four stickers and gives the web server a list for category 7 that names
 * each set and points at its short name. One test loads the list and marks a set installed, then
 * removes it through the set's alert. A second test covers the empty category and the callbacks
 * that gather sets answering out of order. A third points the app at a path the web server does
 * not serve.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLRPC$StickerSetCovered;
import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;
import org.telegram.tgnet.TLRPC$TL_inputStickerSetShortName;
import org.telegram.ui.ActionBar.LoadingDialog;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.StickersAlert;
import org.telegram.ui.ScreenTestUtil;

import app.autojoin.AppSettings;
import app.web.AppWebServer;

import java.util.ArrayList;

/** A sticker category from the web server's list, its sets from the chat server, and its empty case. */
@RunWith(RobolectricTestRunner.class)
public class StickerCategoryActivityTest extends SideScreensTestBase {

    private AppWebServer web;

    @Before
    public void setUp() throws Exception {
        web = ScreenTestUtil.webServer();
        ChatServer server = ChatServer.getInstance();
        // Both the sets and the web list are filled under the server's lock, so code locking the
        // same server sees none or all of them.
        synchronized (server) {
            server.stickerSets.clear();
            JSONArray list = new JSONArray();
            for (String name : new String[]{"cats", "dogs", "birds", "fish", "frogs", "bees", "owls", "bats", "cows", "ants"}) {
                server.addStickerSet(name, name.toUpperCase(), 4);
                // Each entry's url is the set's short name, which is what the alert's set is later
                // compared with.
                list.put(new JSONObject().put("name", "Set " + name).put("url", name));
            }
            web.stickerLists.put(7, list);
        }
    }

    @After
    public void tearDown() {
        web.stop();
    }

    @Test
    public void listsTheCategorysSetsAndOpensOne() throws Exception {
        StickerCategoryActivity screen = (StickerCategoryActivity) open("tg://sticker_category?category_id=7&name=Animals");
        // Ten sets give twelve rows, so two rows are not sets. The set shown at position 10 sits
        // at index 10 minus stickerStart.
        waitFor(() -> screen.stickerSets.size() == 10 && screen.rowCount == 12);
        layout();
        RecyclerListView list = ScreenTestUtil.find(screen.fragmentView, RecyclerListView.class);
        assertTrue(list.isShown());
        View row = list.findViewHolderForAdapterPosition(10).itemView;
        // Row 10 is a StickerSetCell whose text must have the "Set " prefix from the web list.
        String name = ((StickerSetCell) row).textView.getText().toString();
        assertTrue(name.startsWith("Set "));

        // Installed since the list came: the posted refresh shows the mark.
        TLRPC$StickerSetCovered set = (TLRPC$StickerSetCovered) screen.stickerSets.get(10 - screen.stickerStart);
        MediaDataController controller = MediaDataController.getInstance(UserConfig.selectedAccount);
        // The set is installed only after the list was shown, so the row is bound again to show
        // the installed mark.
        controller.toggleStickerSet(set, true);
        waitFor(() -> controller.isStickerPackInstalled(set.set.id));
        ((StickerSetCell) row).setStickerSet(name, set);
        waitFor(() -> ((StickerSetCell) row).deleteButton.getVisibility() == View.VISIBLE);

        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StickersAlert && dialog.isShowing());
        waitFor(() -> ((StickersAlert) dialog).getStickerSet() != null);
        // Dropping the four characters of "Set " from the row text leaves the short name, which
        // the alert must have loaded.
        assertEquals(name.substring(4), ((StickersAlert) dialog).getStickerSet().set.short_name);
        // Once the set has loaded, no loading dialog may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        ScreenTestUtil.find(dialog.getWindow().getDecorView(), android.widget.Button.class).performClick();
        // After the alert's button is tapped, the set must become uninstalled and the alert must
        // be closed.
        waitFor(() -> !controller.isStickerPackInstalled(set.set.id));
        assertTrue(!dialog.isShowing());

        TLRPC$TL_inputStickerSetShortName missing = new TLRPC$TL_inputStickerSetShortName();
        missing.short_name = "missing";
        StickersAlert alert = new StickersAlert(activity, screen, missing, null, null);
        alert.show();
        // For a short name the chat server does not hold, the alert must close by itself.
        waitFor(() -> !alert.isShowing());
    }

    @Test
    public void aCategoryWithNoSetsShowsTheEmptyText() throws Exception {
        StickerCategoryActivity screen = (StickerCategoryActivity) open("tg://sticker_category?category_id=8&name=None");
        EmptyTextProgressView empty = ScreenTestUtil.find(screen.fragmentView, EmptyTextProgressView.class);
        // Category 8 has no list on the web server, so the screen shows its empty text with no
        // rows.
        waitFor(() -> empty.textView.getVisibility() == View.VISIBLE && empty.getVisibility() == View.VISIBLE);
        assertEquals(0, screen.rowCount);
        assertEquals("No sticker sets in this category", empty.textView.getText().toString());

        // Three sets requested, the last answering first: all are listed once all have answered.
        ArrayList<StickerListEntry> entries = new ArrayList<>();
        for (TLRPC$TL_messages_stickerSet set : ChatServer.getInstance().stickerSets.values()) {
            StickerListEntry entry = new StickerListEntry();
            entry.name = set.set.title;
            entry.url = set.set.short_name;
            entries.add(entry);
        }
        // totalSets is set by hand to three, while entries holds every set of the server map.
        screen.totalSets = 3;
        // The answers come in the order index 2, 0, 1, each with the server's set under key index
        // + 1, so keys 3, 1 and 2.
        for (int index : new int[]{2, 0, 1}) {
            new StickerSetRequestCallback(screen, entries, index).run(ChatServer.getInstance().stickerSets.get(index + 1L), null);
        }
        ScreenTestUtil.idleMain();
        // Three sets give five rows, keeping the same two extra rows as ten sets giving twelve.
        assertEquals(5, screen.rowCount);
    }

    @Test
    public void aListTheServerFailsToGiveEndsTheProgress() throws Exception {
        // With the list path missing on the web server, the request fails. The screen must then
        // stop loading and show the text.
        AppSettings.setServerUrl(web.getUrl() + "missing/");
        StickerCategoryActivity screen = (StickerCategoryActivity) open("tg://sticker_category?category_id=7&name=Animals");
        EmptyTextProgressView empty = ScreenTestUtil.find(screen.fragmentView, EmptyTextProgressView.class);
        waitFor(() -> empty.textView.getVisibility() == View.VISIBLE && !screen.loading);
    }
}
