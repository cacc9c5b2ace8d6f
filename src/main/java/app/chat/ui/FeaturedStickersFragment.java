/*
 * Shows the featured sticker sets in a five-column grid. onFragmentCreate subscribes to two
 * notifications and starts the featured load. createView builds the grid and fills the adapter
 * once. Later, a featured load reloads the adapter, and a sticker load clears the pending install
 * and remove sets before rebinding every row. Scrolling near the end asks the adapter for older
 * sets. Both adding and removing a set go through delegate to the media controller.
 */
package app.chat.ui;

import android.content.Context;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLRPC$StickerSetCovered;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/** The featured sticker sets: a grid of five per row under each title, older sets paged in, sets added or removed. */
public class FeaturedStickersFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /** Adds or removes a set. */
    public interface Delegate {
        void addSet(TLRPC$StickerSetCovered set, boolean placed);

        void removeSet(TLRPC$StickerSetCovered set);
    }

    /** Being added: their title row shows progress until installed. */
    final TLRPC$StickerSetCovered[] installSlots = new TLRPC$StickerSetCovered[3];
    /**
     * Sets with an install or removal in progress, keyed by a long id. Both maps are cleared
     * whenever stickersDidLoad arrives.
     */
    final LongSparseArray<TLRPC$StickerSetCovered> installingSets = new LongSparseArray<>();
    final LongSparseArray<TLRPC$StickerSetCovered> removingSets = new LongSparseArray<>();
    boolean featuredLoaded;
    /**
     * Compared with the media controller's hash without unread on each featuredStickersDidLoad; a
     * mismatch resets featuredLoaded to false before the reload.
     */
    long featuredHash;
    GridLayoutManager layoutManager;
    RecyclerListView listView;
    FeaturedStickersAdapter adapter;

    /**
     * Both methods call toggleStickerSet: true for add, false for remove.
     */
    final Delegate delegate = new Delegate() {
        @Override
        public void addSet(TLRPC$StickerSetCovered set, boolean placed) {
            getMediaDataController().toggleStickerSet(set, true);
        }

        @Override
        public void removeSet(TLRPC$StickerSetCovered set) {
            getMediaDataController().toggleStickerSet(set, false);
        }
    };

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // These two observers must match the removals in onFragmentDestroy, or the fragment keeps
        // getting notifications after it is destroyed.
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.featuredStickersDidLoad);
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.stickersDidLoad);
        // The load starts before any view exists. A notification that comes first is dropped
        // because adapter is still null, and the reloadItems call in createView covers it.
        getMediaDataController().loadFeaturedStickers();
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.featuredStickersDidLoad);
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.stickersDidLoad);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString(R.string.FeaturedStickers));
        actionBar.setActionBarMenuOnItemClick(new FeaturedBackListener(this));
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.getColor(Theme.KEY_LIST_BACKGROUND));
        listView = new RecyclerListView(context);
        layoutManager = new GridLayoutManager(context, 5);
        // Title rows, the divider and the footer take the whole width; stickers one column each.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                return type == 0 || type == 1 ? 1 : layoutManager.getSpanCount();
            }
        });
        listView.setLayoutManager(layoutManager);
        adapter = new FeaturedStickersAdapter(this, context);
        listView.setAdapter(adapter);
        // Older sets are asked for once the end of the list shows.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With 40 items, the request starts once position 34 or later is visible. The
                // check runs on every scroll event, so requestOldFeatured can be called many times
                // while the list stays near the end.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 6) {
                    adapter.requestOldFeatured();
                }
            }
        });
        frameLayout.addView(listView, LayoutHelper.createFrame(-1, -1));
        fragmentView = frameLayout;
        // Fills the adapter now, since notifications that came before it existed were ignored.
        adapter.reloadItems();
        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Notifications are ignored until createView has made the adapter.
        if (adapter == null) {
            return;
        }
        if (id == NotificationCenter.featuredStickersDidLoad) {
            // For example, a stored hash of 5 against a current 7 marks the featured sets as not
            // loaded, so the adapter reloads from scratch; equal hashes keep featuredLoaded as it
            // is.
            if (featuredHash != getMediaDataController().getFeaturedStickersHashWithoutUnread(false)) {
                featuredLoaded = false;
            }
            adapter.reloadItems();
        } else if (id == NotificationCenter.stickersDidLoad) {
            // The pending marks are dropped before the rows are rebound, so the rebind sees empty
            // maps.
            installingSets.clear();
            removingSets.clear();
            adapter.recycleCells(listView);
            adapter.notifyDataSetChanged();
        }
    }
}
