/*
 * Turns a MessagePageView's scroll callback into a call to
 * ReactionsPagerAdapter.forwardUpdateSwipeBack. The positions map, page index, scroll offset,
 * pager, popup layout and offset array are fixed at construction, and each onScrolled adds the
 * scrolled view and its scrollY to them, so one listener belongs to one page.
 */
package app.chat.ui;

import android.util.SparseIntArray;

import androidx.viewpager.widget.ViewPager;

import org.telegram.ui.ActionBar.ActionBarPopupWindow;
import org.telegram.ui.Components.MessagePageView;

/** Passes a page's scroll to the popup's swipe-back layout, with the page's index and the fixed offsets. */
public final class SwipeListener implements MessagePageView.ScrollListener {
    public final SparseIntArray positions;
    public final int pageIndex;
    public final int scrollOffset;
    public final ViewPager viewPager;
    public final ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout;
    /**
     * Held by reference, so later writes to the shared array are seen on every following scroll.
     */
    public final int[] swipeOffsets;

    public SwipeListener(SparseIntArray positions, int pageIndex, int scrollOffset, ViewPager viewPager, ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout, int[] swipeOffsets) {
        this.positions = positions;
        this.pageIndex = pageIndex;
        this.scrollOffset = scrollOffset;
        this.viewPager = viewPager;
        this.popupLayout = popupLayout;
        this.swipeOffsets = swipeOffsets;
    }

    @Override
    public void onScrolled(MessagePageView view, int scrollY) {
        ReactionsPagerAdapter.forwardUpdateSwipeBack(positions, pageIndex, scrollOffset, viewPager, popupLayout, swipeOffsets, view, scrollY);
    }
}
