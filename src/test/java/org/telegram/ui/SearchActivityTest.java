package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.ActionBar.ActionBarMenuItem;

/** J10: the search field switches the contacts list to the matching contacts and back. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchSwitchesAdapters() {
        ScreenTestUtil.clearContacts();
        ScreenTestUtil.user(701, "Anna", null, true);
        ScreenTestUtil.user(702, "Bob", null, true);
        ScreenTestUtil.user(703, "Dan", null, true);
        LaunchActivity activity = ScreenTestUtil.start("tg://contacts");
        assertTrue(ScreenTestUtil.waitFor(() -> ScreenTestUtil.top(activity) instanceof SearchActivity));
        SearchActivity search = ScreenTestUtil.top(activity);
        assertEquals(6, search.listAdapter.getItemCount());
        ActionBarMenuItem item = (ActionBarMenuItem) search.actionBar.C().getChildAt(0);
        item.performClick();
        assertEquals(View.GONE, search.floatingButtonContainer.getVisibility());

        item.getSearchField().setText("an");
        assertSame(search.searchAdapter, search.listView.getAdapter());
        assertFalse(search.listView.isFastScrollVisible());
        assertTrue(ScreenTestUtil.waitFor(() -> search.searchAdapter.getItemCount() == 2));

        // An emptied field shows the contacts again, still in search mode.
        item.getSearchField().setText("");
        assertSame(search.listAdapter, search.listView.getAdapter());
        assertTrue(search.searchWas);

        item.performClick();
        assertTrue(search.listView.isFastScrollVisible());
        assertEquals(View.VISIBLE, search.floatingButtonContainer.getVisibility());
        assertEquals(0, search.searchAdapter.getItemCount());
    }
}
