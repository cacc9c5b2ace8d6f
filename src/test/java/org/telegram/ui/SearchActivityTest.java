/*
 * Opens the contacts list by link with three contacts on the server and drives its search item:
 * opening it, typing, emptying and closing the field, then the search key and a row tap. Each step
 * checks which adapter the list shows, the fast-scroll and floating-button visibility, or the
 * screen on top.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.telegram.ui.ScreenTestUtil.*;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.ActionBar.ActionBarMenuItem;

/** The search field switches the contacts list to the matching contacts and back; its key and a row reach their hosts. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchSwitchesAdapters() {
        clearContacts();
        user(701, "Anna", null, true);
        user(702, "Bob", null, true);
        user(703, "Dan", null, true);
        LaunchActivity activity = start("tg://contacts");
        assertTrue(waitFor(() -> top(activity) instanceof SearchActivity));
        SearchActivity search = top(activity);
        // There are six items for three contacts, so the list adapter holds rows besides the
        // contacts themselves.
        assertEquals(6, search.listAdapter.getItemCount());
        ActionBarMenuItem item = (ActionBarMenuItem) search.actionBar.createMenu().getChildAt(0);
        item.performClick();
        assertEquals(View.GONE, search.floatingButtonContainer.getVisibility());

        item.getSearchField().setText("an");
        assertSame(search.searchAdapter, search.listView.getAdapter());
        assertFalse(search.listView.isFastScrollVisible());
        // "an" matches Anna and Dan but not Bob, which gives two results. The count is polled
        // because results may arrive after the text change.
        assertTrue(waitFor(() -> search.searchAdapter.getItemCount() == 2));

        // An emptied field shows the contacts again, still in search mode.
        item.getSearchField().setText("");
        assertSame(search.listAdapter, search.listView.getAdapter());
        assertTrue(search.searchWas);

        item.performClick();
        assertTrue(search.listView.isFastScrollVisible());
        assertEquals(View.VISIBLE, search.floatingButtonContainer.getVisibility());
        // Closing search also empties the search adapter.
        assertEquals(0, search.searchAdapter.getItemCount());

        // The search key and a row.
        TextView field = item.getSearchField();
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH, and the listener returning true means it
        // consumed the key.
        assertTrue(shadowOf(field).getOnEditorActionListener().onEditorAction(field, 3, null));
        idle();
        search.listView.getChildAt(1).performClick();
        assertTrue(top(activity) instanceof ProfileActivity);
    }
}
