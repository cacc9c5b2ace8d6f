/*
 * Supplies the pages of a reactions popup pager in ChatActivity. When hasHeaderPage is true, page
 * 0 has no reaction item and is wired to the seen-users source, and each later page shows
 * items[position - 1]. Built pages are kept in viewCache by position and re-added instead of
 * rebuilt. Each page's scroll comes back through a SwipeListener into the shared positions map
 * and, for the visible page, the popup's swipe-back offsets; user taps and report actions come
 * back through the static forward methods.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLReactionItem;
import org.telegram.tgnet.TLReportReason;
import org.telegram.ui.ActionBar.ActionBarPopupWindow;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Components.MessagePageView;
import org.telegram.ui.Components.SeenUsersView;
import org.telegram.ui.ProfileActivity;

public class ReactionsPagerAdapter extends PagerAdapter {
    /**
     * For every position to resolve, this can be at most items.size(), plus one with a header
     * page; beyond that items.get throws.
     */
    final int pageCount;
    final SparseArray viewCache;
    final ChatActivity owner;
    final boolean hasHeaderPage;
    final List items;
    final MessageObject messageObject;
    final SeenUsersView seenUsersSource;
    final SparseIntArray positions;
    final int scrollOffset;
    final ViewPager viewPager;
    final ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout;
    final int[] swipeOffsets;

    public ReactionsPagerAdapter(ChatActivity owner, int pageCount, SparseArray viewCache, boolean hasHeaderPage, List items, MessageObject object, SeenUsersView seenUsersSource, SparseIntArray positions, int scrollOffset, ViewPager viewPager, ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout, int[] swipeOffsets) {
        this.owner = owner;
        this.pageCount = pageCount;
        this.viewCache = viewCache;
        this.hasHeaderPage = hasHeaderPage;
        this.items = items;
        this.messageObject = object;
        this.seenUsersSource = seenUsersSource;
        this.positions = positions;
        this.scrollOffset = scrollOffset;
        this.viewPager = viewPager;
        this.popupLayout = popupLayout;
        this.swipeOffsets = swipeOffsets;
    }

    /**
     * Opens the reacting user's profile with the message id and this chat's dialog id under the
     * report_reaction keys, then refreshes the owner's items.
     */
    private void openReportProfile(MessageObject object, MessagePageView view, long userId, TLReportReason reason) {
        Bundle args = new Bundle();
        args.putLong("user_id", userId);
        args.putInt("report_reaction_message_id", object.getId());
        args.putLong("report_reaction_from_dialog_id", owner.dialogId);
        owner.presentFragment(new ProfileActivity(args));
        owner.refreshItems();
    }

    private static void updateSwipeBack(SparseIntArray positions, int pageIndex, int scrollOffset, ViewPager viewPager, ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout, int[] swipeOffsets, MessagePageView view, int scrollY) {
        // Stores the page's absolute offset: with scrollOffset 40 and scrollY 120 the page records
        // 160. Only the page the pager is showing moves the popup's swipe-back offsets, so
        // scrolling another cached page only updates its stored value.
        int total = scrollOffset + scrollY;
        positions.put(pageIndex, total);
        if (viewPager.getCurrentItem() == pageIndex) {
            popupLayout.getSwipeBack().setOffsets(swipeOffsets[0], total, true);
        }
    }

    public static void forwardOpenReportProfile(ReactionsPagerAdapter adapter, MessageObject object, MessagePageView view, long userId, TLReportReason reason) {
        adapter.openReportProfile(object, view, userId, reason);
    }

    public static void forwardShowSeenUsers(ReactionsPagerAdapter adapter, MessagePageView view, ArrayList items) {
        adapter.showSeenUsers(view, items);
    }

    public static void forwardUpdateSwipeBack(SparseIntArray positions, int pageIndex, int scrollOffset, ViewPager viewPager, ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout, int[] swipeOffsets, MessagePageView view, int scrollY) {
        updateSwipeBack(positions, pageIndex, scrollOffset, viewPager, popupLayout, swipeOffsets, view, scrollY);
    }

    private void showSeenUsers(MessagePageView view, ArrayList items) {
        BottomSheet menu = new SeenUsersSheet(this, owner, owner.getContext(), owner.resourcesProvider, items);
        menu.setDimBehind(false);
        // The chat's swipe gesture is turned off before the sheet is shown.
        owner.setSwipeEnabled(false);
        owner.showDialog(menu);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view from the pager but leaves it in viewCache, so instantiateItem can add
        // the same instance back.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached page is re-added as it is, keeping the listeners and seen users it was built
        // with.
        View cached = (View) viewCache.get(position);
        if (cached != null) {
            container.addView(cached);
            return cached;
        }
        // Shifts past the header: with a header page, position 0 gives -1 (no item) and position 3
        // gives items[2]; without one, positions map one to one.
        int reactionIndex = hasHeaderPage ? position - 1 : position;
        TLReactionItem reactionItem = reactionIndex >= 0 ? (TLReactionItem) items.get(reactionIndex) : null;
        MessagePageView page = new MessagePageView(container.getContext(), owner.resourcesProvider, owner.currentAccount, messageObject, reactionItem, true)
                .setSeenUsers(seenUsersSource.getSeenUsers())
                .setUserClickListener(new SeenUsersClickListener(this))
                .setReportListener(new ReportClickListener(this, messageObject))
                .setSwipeListener(new SwipeListener(positions, position, scrollOffset, viewPager, popupLayout, swipeOffsets));
        // Only the header page receives seen-user updates; each time one is built, it replaces the
        // source's callback.
        if (reactionIndex < 0) {
            seenUsersSource.setSeenCallback(new org.telegram.ui.MessagePageSeenCallback(page));
        }
        container.addView(page);
        viewCache.put(position, page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are returned as their own keys, so an identity check matches them.
        return view == object;
    }
}
