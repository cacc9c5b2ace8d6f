package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.g5_2;
import org.telegram.ui.ActionBar.ActionBarMenuItem;

/** J10: the search field switches the contacts list to the matching contacts and back. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static void contact(long id, String first) {
        g5_2 user = new g5_2();
        user.a = id;
        user.b = first;
        ChatServer.getInstance().users.put(id, user);
        ScreenTestUtil.serverContacts().add(id);
    }

    @Test
    public void searchSwitchesAdapters() {
        ScreenTestUtil.serverContacts().clear();
        MessagesController.getInstance(UserConfig.selectedAccount).contactsLoaded = false;
        contact(701, "Anna");
        contact(702, "Bob");
        contact(703, "Dan");
        LaunchActivity activity = ScreenTestUtil.start("tg://contacts");
        assertTrue(ScreenTestUtil.waitFor(() -> activity.getActionBarLayout().getLastFragment() instanceof SearchActivity));
        SearchActivity search = (SearchActivity) activity.getActionBarLayout().getLastFragment();
        // Three letter rows and three contacts.
        assertEquals(6, search.listAdapter.getItemCount());
        ActionBarMenuItem item = (ActionBarMenuItem) search.actionBar.C().getChildAt(0);
        item.performClick();
        assertEquals(View.GONE, search.floatingButtonContainer.getVisibility());

        EditText field = item.getSearchField();
        field.setText("an");
        assertSame(search.searchAdapter, search.listView.getAdapter());
        assertEquals(0, search.listView.getSectionsType());
        assertFalse(search.listView.isFastScrollVisible());
        assertTrue(ScreenTestUtil.waitFor(() -> search.searchAdapter.getItemCount() == 2));

        // An emptied field shows the contacts again, still in search mode.
        field.setText("");
        assertSame(search.listAdapter, search.listView.getAdapter());
        assertTrue(search.searchWas);

        item.performClick();
        assertSame(search.listAdapter, search.listView.getAdapter());
        assertEquals(1, search.listView.getSectionsType());
        assertTrue(search.listView.isFastScrollVisible());
        assertEquals(View.VISIBLE, search.floatingButtonContainer.getVisibility());
        assertFalse(search.floatingHidden);
        assertEquals(0, search.searchAdapter.getItemCount());
    }
}
