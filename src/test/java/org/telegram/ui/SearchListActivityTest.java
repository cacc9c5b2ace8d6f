package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.g5_2;

/** J11: scrolling near the end loads the next page, a page at a time; a drag marks the list scrolling. */
@RunWith(RobolectricTestRunner.class)
public class SearchListActivityTest {

    @Test
    public void scrollLoadsNextPage() {
        for (int i = 0; i < 45; i++) {
            g5_2 user = new g5_2();
            user.a = 800 + i;
            user.b = "Walker";
            user.c = String.valueOf(i);
            ChatServer.getInstance().users.put(user.a, user);
        }
        LaunchActivity activity = ScreenTestUtil.start("tg://search_list?q=walker");
        SearchListActivity search = (SearchListActivity) activity.getActionBarLayout().getLastFragment();
        assertTrue(ScreenTestUtil.waitFor(() -> search.searchAdapter.getItemCount() == 20));
        ScreenTestUtil.idle();
        // The first page fills the screen, so nothing more loads before a scroll.
        assertEquals(20, search.searchAdapter.getItemCount());

        long now = SystemClock.uptimeMillis();
        search.listView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        search.listView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        assertTrue(search.scrolling);
        search.listView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, 200, 0));

        search.listView.scrollToPosition(19);
        assertTrue(ScreenTestUtil.waitFor(() -> search.searchAdapter.getItemCount() == 40));
        search.listView.scrollToPosition(39);
        assertTrue(ScreenTestUtil.waitFor(() -> search.searchAdapter.getItemCount() == 45));
    }
}
