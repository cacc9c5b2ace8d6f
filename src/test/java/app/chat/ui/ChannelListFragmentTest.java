/*
 * Opens the TV channel list for a category through SideScreensTestBase. The list is filled from
 * the test web server's channel lists, keyed by category id. Tapping a row starts
 * VideoPlayerActivity with that channel's stream URL and name, and back leaves the screen. A
 * category with no list must show the empty text instead. A web server is taken before each test
 * and stopped after it.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.Cells.UserCell;
import org.telegram.ui.Components.EmptyTextProgressView;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.ScreenTestUtil;
import org.telegram.ui.VideoPlayerActivity;

import app.web.AppWebServer;

/** A TV category's channels from the web server; a tap starts the player with the channel's stream. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListFragmentTest extends SideScreensTestBase {

    private AppWebServer web;

    @Before
    public void setUp() throws Exception {
        web = ScreenTestUtil.webServer();
        JSONArray list = new JSONArray();
        // Each channel has a name, a description, an image served by the test server and a stream
        // URL. The player only receives the URL and the name.
        list.put(new JSONObject().put("name", "News").put("description", "All day").put("img", web.getUrl() + "img/news.png").put("url", "http://127.0.0.1/live/news.m3u8"));
        list.put(new JSONObject().put("name", "Sport").put("description", "Matches").put("img", web.getUrl() + "img/sport.png").put("url", "http://127.0.0.1/live/sport.m3u8"));
        // Only category 3 gets a list. Category 4 stays unset for the empty-list test.
        web.channelLists.put(3, list);
    }

    @After
    public void tearDown() {
        web.stop();
    }

    @Test
    public void listsTheChannelsAndATapStartsThePlayer() throws Exception {
        ChannelListFragment screen = (ChannelListFragment) open("tg://tv?category_id=3");
        // Waits for both channels before laying out, so the rows are bound when they are looked
        // up.
        waitFor(() -> screen.channels.size() == 2);
        layout();
        RecyclerListView list = ScreenTestUtil.find(screen.fragmentView, RecyclerListView.class);
        assertTrue(list.isShown());
        // Position 1 is Sport, the second entry, so the list keeps the server's order.
        UserCell row = (UserCell) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Sport", row.nameTextView.getText().toString());

        row.performClick();
        // Robolectric returns the intent started by the click on the test activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/live/sport.m3u8", started.getStringExtra("url"));
        assertEquals("Sport", started.getStringExtra("name"));
        screen.actionBar.getBackButton().performClick();
        // After back, the screen must no longer be the last fragment on the stack.
        assertNotSame(screen, activity.actionBarLayout.getLastFragment());
    }

    @Test
    public void anEmptyCategoryShowsItsText() {
        // Category 4 has no list on the server, so the empty view and its text must become
        // visible.
        EmptyTextProgressView empty = ScreenTestUtil.find(open("tg://tv?category_id=4").fragmentView, EmptyTextProgressView.class);
        waitFor(() -> empty.isShown() && empty.textView.isShown());
    }
}
