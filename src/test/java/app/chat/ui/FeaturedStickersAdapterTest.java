/*
 * Seeds the ChatServer with two featured sticker sets and one older featured set, then opens the
 * featured stickers screen. The adapter must lay the sets out in rows of five, with a title, a
 * divider before the older set, and a footer. Tapping Add on the first set marks it as installing
 * at once, and the server then records it as installed for account 0.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLRPC$StickerSetCovered;
import org.telegram.ui.Cells.SetTitleCell;

import java.util.LinkedHashSet;

/** The featured grid shows the server's featured sets in rows of five, pages in the older ones, and adds a set. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedStickersAdapterTest extends SideScreensTestBase {

    @Before
    public void setUp() {
        ChatServer server = ChatServer.getInstance();
        synchronized (server) {
            // Clears all four collections so only the three sets added here exist.
            server.stickerSets.clear();
            server.featuredSetIds.clear();
            server.oldFeaturedSetIds.clear();
            server.installedSetIds.clear();
            // The third argument is the set's sticker count: 7 for Hello and 5 for Party.
            server.featuredSetIds.add(server.addStickerSet("hello", "Hello", 7).set.id);
            server.featuredSetIds.add(server.addStickerSet("party", "Party", 5).set.id);
            server.oldFeaturedSetIds.add(server.addStickerSet("retro", "Retro", 3).set.id);
        }
    }

    @Test
    public void showsTheFeaturedSetsAndAddingOneInstallsIt() throws Exception {
        FeaturedStickersFragment screen = (FeaturedStickersFragment) open("tg://featured_stickers");
        layout();
        // 7 stickers take two rows of five, 5 one row, then the divider and the older set's row, and the footer.
        waitFor(() -> screen.adapter.getItemCount() == (1 + 10) + (1 + 5) + 1 + (1 + 5) + 1);
        // The awaited item count works out to 11 + 6 + 1 + 6 + 1 = 25. The older set is kept in
        // the same list as the two featured ones.
        assertEquals(3, screen.adapter.featuredSets.size());
        layout();

        // Position 0 is the first featured set's title cell, Hello.
        SetTitleCell hello = (SetTitleCell) screen.listView.findViewHolderForAdapterPosition(0).itemView;
        TLRPC$StickerSetCovered set = hello.getStickerSet();
        assertEquals("Hello", set.set.title);
        hello.addButton.performClick();
        // The set is marked as installing right after the click, before the server answers.
        assertTrue(screen.installingSets.indexOfKey(set.set.id) >= 0);
        // The server keys installed sets by account, with 0 here. A missing entry reads as an
        // empty set.
        waitFor(() -> ChatServer.getInstance().installedSetIds.getOrDefault(0, new LinkedHashSet<>()).contains(set.set.id));
        waitFor(() -> hello.isInstalled());

        screen.actionBar.getBackButton().performClick();
        assertTrue(activity.actionBarLayout.getLastFragment() != screen);
    }
}
