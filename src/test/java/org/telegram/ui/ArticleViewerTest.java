package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLRPC$TL_webPage;

/** The reader's size slider stores the new size and lays the text out again at it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleViewerTest {

    @Test
    public void sliderSetsFontSize() {
        TLRPC$TL_webPage page = new TLRPC$TL_webPage();
        page.paragraphs.add("First paragraph.");
        ChatServer.getInstance().articles.put("https://example.org/a", page);
        ArticleViewer viewer = ScreenTestUtil.open("tg://article?url=https%3A%2F%2Fexample.org%2Fa");
        assertTrue(ScreenTestUtil.waitFor(() -> viewer.pages[0].getChildCount() == 1));
        TextView before = (TextView) viewer.pages[0].getChildAt(0);

        View bar = viewer.fontSizeCell.sizeBar;
        bar.layout(0, 0, 622, 100);
        // Padding 11 px each side at density 1: x 311 is the middle, 0.5 of 12..30 gives 21.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 311, 5, 0));
        assertEquals(21, MessagesController.getGlobalMainSettings().getInt("iv_font_size", 0));
        assertEquals("21", bar.getContentDescription().toString());
        TextView after = (TextView) viewer.pages[0].getChildAt(0);
        assertNotSame(before, after);
        assertEquals(21f, after.getTextSize(), 0.01f);

        // A small move that rounds to the same size lays nothing out again.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 313, 5, 0));
        assertSame(after, viewer.pages[0].getChildAt(0));
    }
}
