package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.telegram.ui.ScreenTestUtil.*;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scrolling near the end loads the next page, a page at a time; a drag marks the list scrolling. */
@RunWith(RobolectricTestRunner.class)
public class SearchListActivityTest {

    @Test
    public void scrollLoadsNextPage() {
        for (int i = 0; i < 45; i++) {
            user(800 + i, "Walker", null, false);
        }
        SearchListActivity search = open("tg://search_list?q=walker");
        assertTrue(waitFor(() -> search.searchAdapter.getItemCount() == 20));
        idle();
        // The first page fills the screen, so nothing more loads before a scroll.
        assertEquals(20, search.searchAdapter.getItemCount());

        long now = SystemClock.uptimeMillis();
        search.listView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        search.listView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        assertTrue(search.scrolling);

        search.listView.scrollToPosition(19);
        assertTrue(waitFor(() -> search.searchAdapter.getItemCount() == 40));
        search.listView.scrollToPosition(39);
        assertTrue(waitFor(() -> search.searchAdapter.getItemCount() == 45));
    }
}
