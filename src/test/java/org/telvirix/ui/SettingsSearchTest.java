/*
 * Robolectric tests of the settings search reached from the root page. openSearch clicks the
 * action bar item tagged 3 and lets 300 ms pass; type sets that item's search field, then lets the
 * delay pass, runs the search queue and idles the main looper, in that order. results reads the
 * titles of the SearchResultCells on screen. The first test walks empty, unmatched and matching
 * queries, and the second checks that recents come newest first, outlast a restart and are gone
 * from the global main settings once cleared.
 */
package org.telvirix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.telegram.ui.ScreenTestUtil.*;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.Cells.SearchResultCell;
import org.telegram.ui.LaunchActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.chat.ui.PrivacySettingsFragment;
import settings.DraftFragment;

/** The settings search: its results, its empty text, and its recents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SettingsSearchTest {

    @Test
    public void ghostListsGhostModeAndOpensPrivacy() {
        LaunchActivity activity = Screen.start().get();
        openSearch(activity);
        assertTrue(top(activity).actionBar.searchMode);
        // An empty query with no history shows the recents' empty text.
        assertNotNull(Screen.findText(activity, "No recent searches"));
        type(activity, "zzz");
        assertTrue(results(activity).isEmpty());
        assertNotNull(Screen.findText(activity, "No results"));
        // Clearing the query goes back to the recents view, which is still empty.
        type(activity, "");
        assertNotNull(Screen.findText(activity, "No recent searches"));

        type(activity, "ghost");

        // "ghost" matches only the Ghost Mode entry.
        assertEquals(Arrays.asList("Ghost Mode"), results(activity));
        Spanned title = (Spanned) Screen.findText(activity, "Ghost Mode").getText();
        ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        // One colored span covers characters 0 to 5, "Ghost", the part of the title that matches
        // the query "ghost" without regard to case.
        assertEquals(1, spans.length);
        assertEquals(0, title.getSpanStart(spans[0]));
        assertEquals(5, title.getSpanEnd(spans[0]));

        Screen.tapRow(activity, "Ghost Mode");
        assertTrue(top(activity) instanceof PrivacySettingsFragment);
    }

    @Test
    public void recentsComeBackInOrderAfterRestartAndClear() {
        ActivityController<LaunchActivity> app = Screen.start();
        openSearch(app.get());
        type(app.get(), "ghost");
        Screen.tapRow(app.get(), "Ghost Mode");
        Screen.tapBack(app.get());
        type(app.get(), "new dr");
        Screen.tapRow(app.get(), "New drafts");
        assertTrue(top(app.get()) instanceof DraftFragment);
        Screen.tapBack(app.get());
        type(app.get(), "");
        // With an empty query the recents are listed newest first: the drafts entry opened last
        // comes before Ghost Mode.
        assertEquals(Arrays.asList("New drafts", "Ghost Mode"), results(app.get()));
        Screen.close(app);

        app = Screen.start();
        openSearch(app.get());
        // A new activity lists the same recents in the same order, so they are read back from
        // storage.
        assertEquals(Arrays.asList("New drafts", "Ghost Mode"), results(app.get()));

        // A long press on one recent, once confirmed, clears both entries, not just the one that
        // was pressed.
        Screen.row(app.get(), "Ghost Mode").performLongClick();
        confirm();
        idleMain();
        assertTrue(results(app.get()).isEmpty());
        assertNotNull(Screen.findText(app.get(), "No recent searches"));
        // The stored recents key is removed from the global main settings, not just hidden in the
        // list.
        assertFalse(MessagesController.getGlobalMainSettings().contains("settingsSearchRecent1"));
    }

    private static void openSearch(LaunchActivity activity) {
        ActionBar bar = top(activity).actionBar;
        // The view tagged 3 is the search menu item that type casts to ActionBarMenuItem.
        bar.findViewWithTag(3).performClick();
        advance(300);
    }

    /** Waits for the search's delay and its background run. */
    private static void type(LaunchActivity activity, String text) {
        ((ActionBarMenuItem) top(activity).actionBar.findViewWithTag(3)).getSearchField().setText(text);
        advance(300);
        // The search runs on its own queue; its looper must run before the main looper so that the
        // results it posts back get shown.
        shadowOf(Utilities.searchQueue.handler.getLooper()).idle();
        idleMain();
    }

    private static ArrayList<String> results(LaunchActivity activity) {
        ArrayList<String> titles = new ArrayList<>();
        // ArrayList.add returns true, so the predicate is false for every view and find keeps
        // going over the whole tree, collecting every result title in view order.
        find(top(activity).fragmentView, view -> view instanceof SearchResultCell row && !titles.add(row.textView.getText().toString()));
        return titles;
    }
}
