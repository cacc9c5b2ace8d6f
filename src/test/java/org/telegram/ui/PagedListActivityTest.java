package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.telegram.ui.ScreenTestUtil.*;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first page fills 260 ms after it is chosen, the other page at once. */
@RunWith(RobolectricTestRunner.class)
public class PagedListActivityTest {

    @Test
    public void pagesFill() {
        clearContacts();
        user(901, "Eve", "eve", true);
        user(902, "Finn", null, true);
        PagedListActivity paged = open("tg://pages");
        assertTrue(waitFor(() -> paged.pages[0].getChildCount() == 2));

        paged.switchPage(1);
        assertEquals("@eve", ((TextView) paged.pages[1].getChildAt(0)).getText().toString());

        PagedListActivity.refreshList(paged, false);
        paged.switchPage(0);
        advance(250);
        assertEquals(0, paged.pages[0].getChildCount());
        // Choosing the other page meanwhile leaves it be: the delayed refresh fills page 0 only.
        paged.switchPage(1);
        advance(20);
        assertEquals(2, paged.pages[0].getChildCount());
        assertEquals(1, paged.pages[1].getChildCount());
    }
}
