/*
 * Builds and binds a flat RecyclerView grid of featured sticker sets. Each kept set takes one
 * header position followed by rows of columnCount slots holding its stickers or cover, recorded in
 * positionData and positionToSet; reloadItems rebuilds this from MediaDataController's featured
 * list plus previously paged old sets, and requestOldFeatured fetches older sets 40 at a time,
 * whose result onFeaturedLoaded appends after a divider. Install and removal state is shared with
 * the host fragment through installSlots, installingSets, removingSets and its delegate, and click
 * handlers consult it before acting. One extra trailing position is always a blank view.
 */
package app.chat.ui;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_messages_featuredStickers;
import org.telegram.tgnet.TLRPC$TL_messages_getOldFeaturedStickers;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$Document;
import org.telegram.tgnet.TLRPC$StickerSetCovered;
import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;
import org.telegram.ui.Cells.SetCoverCell;
import org.telegram.ui.Cells.SetTitleCell;
import org.telegram.ui.Cells.SectionCell;
import org.telegram.ui.Cells.StickerCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

class FeaturedStickersAdapter extends SelectionAdapter {

    private final Context context;
    final FeaturedStickersFragment host;
    /**
     * Maps each position to its content: an Integer index into featuredSets at a header, -1 at the
     * divider, a TLRPC$Document in a sticker slot, and no entry in an unused grid slot.
     */
    final SparseArray positionData  = new SparseArray();
    /**
     * Sets that received positions, in display order; the Integer stored at each header position
     * indexes into this list.
     */
    final ArrayList featuredSets = new ArrayList();
    /**
     * Maps every position of a set's block, its header and all rows times columnCount grid slots,
     * to that set; the divider and the trailing position have no entry.
     */
    final SparseArray positionToSet = new SparseArray();
    /**
     * Set to header position; filled only by reloadItems, not by paged appends in
     * onFeaturedLoaded.
     */
    private final HashMap setPositions = new HashMap();
    /**
     * Every set received by paging, including ones that get no positions, so its size is the
     * offset of the next page request.
     */
    private final ArrayList oldFeaturedSets = new ArrayList();
    /**
     * Also used as the layout manager's span count; reloadItems forces it back to 5.
     */
    int columnCount = 5;
    /**
     * Positions used by content; getItemCount reports one more for the trailing view.
     */
    int itemCount;
    /**
     * True while an old-featured request is in flight, which blocks further requests.
     */
    boolean loading;
    /**
     * Once true, requestOldFeatured sends nothing; nothing in this class sets it back to false.
     */
    boolean endReached;

    public FeaturedStickersAdapter(FeaturedStickersFragment host, Context context) {
        this.host = host;
        this.context = context;
    }

    private void bindStickerSetCell(View view, int position, boolean animated) {
        MediaDataController instance = MediaDataController.getInstance(host.currentAccount);
        TLRPC$StickerSetCovered featuredSet;
        boolean unread;
        boolean inInstallSlot;
        boolean installing;
        // Requires a header position: positionData here must hold an Integer index, otherwise the
        // cast fails.
        if (position < itemCount) {
            featuredSet = (TLRPC$StickerSetCovered) featuredSets.get(((Integer) positionData.get(position)).intValue());
            ArrayList<Long> unreadStickerSets = instance.getUnreadStickerSets();
            if (unreadStickerSets != null && unreadStickerSets.contains(Long.valueOf(featuredSet.set.id))) {
                unread = true;
            } else {
                unread = false;
            }
            // The set is marked read on the server side as soon as it is bound, but this bind
            // still draws it with unread true.
            if (unread) {
                instance.markFeaturedStickersByIdAsRead(false, featuredSet.set.id);
            }
        } else {
            featuredSet = (TLRPC$StickerSetCovered) featuredSets.get(((Integer) positionData.get(position)).intValue());
            unread = false;
        }
        instance.preloadStickerSetThumb(featuredSet);
        // Looks for this set in the install slots. A slot whose set getStickerSetById finds with
        // set.archived false is freed along the way. Slots whose set is missing, or has set.archived true, are kept.
        int slot = 0;
        while (true) {
            if (slot < host.installSlots.length) {
                if (host.installSlots[slot] != null) {
                    TLRPC$TL_messages_stickerSet stickerSetById = MediaDataController.getInstance(host.currentAccount).getStickerSetById(host.installSlots[slot].set.id);
                    if (stickerSetById == null || stickerSetById.set.archived) {
                        if (host.installSlots[slot].set.id == featuredSet.set.id) {
                            inInstallSlot = true;
                            break;
                        }
                        slot++;
                    } else {
                        host.installSlots[slot] = null;
                        slot++;
                    }
                } else {
                    slot++;
                }
            } else {
                inInstallSlot = false;
                break;
            }
        }
        // An installing entry is dropped once the pack shows as installed, and a removing entry
        // once it no longer does, so both maps settle as binding catches up with the data.
        boolean isStickerPackInstalled = instance.isStickerPackInstalled(featuredSet.set.id);
        if (host.installingSets.indexOfKey(featuredSet.set.id) >= 0) {
            installing = true;
        } else {
            installing = false;
        }
        boolean removing = true;
        if (host.removingSets.indexOfKey(featuredSet.set.id) < 0) {
            removing = false;
        }
        if (installing && isStickerPackInstalled) {
            host.installingSets.remove(featuredSet.set.id);
            installing = false;
        } else if (removing && !isStickerPackInstalled) {
            host.removingSets.remove(featuredSet.set.id);
        }
        SetTitleCell cell = (SetTitleCell) view;
        cell.j(featuredSet, unread, animated, 0, 0, inInstallSlot);
        // Progress is shown only for a set still installing that is not parked in an install slot.
        cell.showProgress(!inInstallSlot && installing, animated);
        boolean needDivider;
        // A divider is drawn above every header except at position 0 and directly after the -1
        // section position; for example a header at 13 following the divider at 12 gets none.
        if (position > 0 && !(positionData.get(position - 1) != null && positionData.get(position - 1).equals(-1))) {
            needDivider = true;
        } else {
            needDivider = false;
        }
        cell.setNeedDivider(needDivider);
    }

    /**
     * Installs a set through the host's fixed install slots. If the set already sits in a slot
     * whose set is missing or archived, nothing changes; otherwise the first slot holding a set
     * that is now active is freed and the first empty slot is filled. Example: two slots holding
     * archived A and active B; B's slot is freed and the new set placed there, so placed is true.
     */
    final void selectStickerSet(TLRPC$StickerSetCovered stickerSet, View view) {
        boolean placed = false;
        int i = 0;
        while (true) {
            // The first slot whose set is found with set.archived false is freed and the scan stops there,
            // so at most one slot is released per call.
            if (i >= host.installSlots.length) {
                break;
            } else if (host.installSlots[i] != null) {
                TLRPC$TL_messages_stickerSet stickerSetById = MediaDataController.getInstance(host.currentAccount).getStickerSetById(host.installSlots[i].set.id);
                if (stickerSetById == null || stickerSetById.set.archived) {
                    if (host.installSlots[i].set.id == stickerSet.set.id) {
                        return;
                    }
                } else {
                    host.installSlots[i] = null;
                    break;
                }
            }
            i++;
        }
        int slot = 0;
        while (true) {
            if (slot >= host.installSlots.length) {
                break;
            } else if (host.installSlots[slot] == null) {
                host.installSlots[slot] = stickerSet;
                placed = true;
                break;
            } else {
                slot++;
            }
        }
        // With every slot still occupied, the set is not placed and its cell instead shows
        // progress.
        if (!placed && view != null) {
            if (view instanceof SetCoverCell) {
                ((SetCoverCell) view).showProgress(true, true);
            } else if (view instanceof SetTitleCell) {
                ((SetTitleCell) view).showProgress(true, true);
            }
        }
        // Recorded as installing whether or not a slot was found; binding later clears it once the
        // pack is installed.
        host.installingSets.put(stickerSet.set.id, stickerSet);
        // Without a view, the scan covers positions from 0 up to the entry count of positionToSet
        // and refreshes only the first position of the matching set with payload 0, so the partial
        // bind runs; delegate.addSet is not called in this case.
        if (view == null) {
            int size = positionToSet.size();
            for (int position = 0; position < size; position++) {
                TLRPC$StickerSetCovered candidate = (TLRPC$StickerSetCovered) positionToSet.get(position);
                if (candidate != null && candidate.set.id == stickerSet.set.id) {
                    notifyItemChanged(position, 0);
                    return;
                }
            }
            return;
        }
        // The delegate learns whether the set took a slot.
        host.delegate.addSet(stickerSet, placed);
    }

    private void onFeaturedLoaded(TLRPC$TL_error error, TLObject response) {
        List sets;
        // Cleared first so any outcome, including an error, allows another request.
        loading = false;
        if (error == null && (response instanceof TLRPC$TL_messages_featuredStickers)) {
            sets = ((TLRPC$TL_messages_featuredStickers) response).sets;
            // A page shorter than the 40-set limit is the last; for example 25 sets sets
            // endReached.
            if (sets.size() < 40) {
                endReached = true;
            }
            if (!sets.isEmpty()) {
                // An empty oldFeaturedSets means no old page has arrived yet, so the -1 divider
                // position is added once before the first appended sets.
                if (oldFeaturedSets.isEmpty()) {
                    positionData.put(itemCount++, -1);
                }
                // All received sets count toward the next offset, even those skipped below for
                // having no content.
                oldFeaturedSets.addAll(sets);
                // Next featuredSets index, written as the header value of each appended set.
                int size = featuredSets.size();
                for (int i = 0; i < sets.size(); i++) {
                    TLRPC$StickerSetCovered set = (TLRPC$StickerSetCovered) sets.get(i);
                    // A set with an empty documents and a null cover gets no positions at all.
                    if (!set.documents.isEmpty() || set.cover != null) {
                        featuredSets.add(set);
                        positionToSet.put(itemCount, set);
                        positionData.put(itemCount++, size++);
                        int rows;
                        if (!set.documents.isEmpty()) {
                            // Rows round up: 7 documents in 5 columns give ceil(1.4) = 2 rows, 10
                            // slots; with the header at p, documents fill p+1 to p+7, p+8 to p+10
                            // stay without positionData and bind as empty cells, and itemCount
                            // ends at p+11.
                            rows = (int) Math.ceil((float) set.documents.size() / columnCount);
                            for (int j = 0; j < set.documents.size(); j++) {
                                positionData.put(itemCount + j, set.documents.get(j));
                            }
                        } else {
                            // Only the first slot receives set.cover. The rest of the one-row block
                            // stays empty.
                            positionData.put(itemCount, set.cover);
                            rows = 1;
                        }
                        for (int j = 0; j < rows * columnCount; j++) {
                            positionToSet.put(itemCount + j, set);
                        }
                        itemCount = (rows * columnCount) + itemCount;
                    }
                }
                // The whole list is refreshed rather than a range insert.
                notifyDataSetChanged();
            }
        } else {
            // An error or an unexpected response type stops paging for good.
            endReached = true;
        }
    }

    /**
     * Static entry point so callback classes can reach the private result handler.
     */
    public static void dispatchLoadResult(FeaturedStickersAdapter adapter, TLRPC$TL_error error, TLObject response) {
        adapter.onFeaturedLoaded(error, response);
    }

    /**
     * Same as dispatchLoadResult but posted first; note the argument order is response then error
     * here.
     */
    public static void dispatchLoadResultAsync(FeaturedStickersAdapter adapter, TLObject response, TLRPC$TL_error error) {
        adapter.postToUiThread(response, error);
    }

    private void postToUiThread(TLObject response, TLRPC$TL_error error) {
        // The result is applied on the UI thread, where RecyclerView adapters must change their
        // data and notify.
        AndroidUtilities.runOnUIThread(new UiResponseRunnable(this, error, response));
    }

    /**
     * The clicked view is the button inside the cell, so its parent is the SetTitleCell. Clicks
     * are ignored while the set already has a pending install or removal.
     */
    private void onPackCellClick(View view) {
        SetTitleCell cell = (SetTitleCell) view.getParent();
        TLRPC$StickerSetCovered stickerSet = cell.getStickerSet();
        if (host.installingSets.indexOfKey(stickerSet.set.id) >= 0 || host.removingSets.indexOfKey(stickerSet.set.id) >= 0) {
            return;
        }
        // When cell.f() holds, the set is queued in removingSets and handed to delegate.removeSet instead
        // of being installed.
        if (cell.isInstalled()) {
            host.removingSets.put(stickerSet.set.id, stickerSet);
            host.delegate.removeSet(stickerSet);
            return;
        }
        // Not installed: goes through selectStickerSet with the cell as the view, so
        // delegate.addSet is also called.
        selectStickerSet(stickerSet, cell);
    }

    public static void dispatchCellClick(FeaturedStickersAdapter adapter, View viewParent) {
        adapter.onPackCellClick(viewParent);
    }

    /**
     * Follows the same flow as onPackCellClick, but for SetCoverCell cells, with isInstalled() as the removal test.
     */
    private void onAddCellClick(View view) {
        SetCoverCell cell = (SetCoverCell) view.getParent();
        TLRPC$StickerSetCovered stickerSet = cell.getStickerSet();
        if (host.installingSets.indexOfKey(stickerSet.set.id) >= 0 || host.removingSets.indexOfKey(stickerSet.set.id) >= 0) {
            return;
        }
        if (cell.isInstalled()) {
            host.removingSets.put(stickerSet.set.id, stickerSet);
            host.delegate.removeSet(stickerSet);
            return;
        }
        selectStickerSet(stickerSet, cell);
    }

    public static void dispatchAddClick(FeaturedStickersAdapter adapter, View viewParent) {
        adapter.onAddCellClick(viewParent);
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        // Only view type 5 counts as enabled for selection.
        return holder.getItemViewType() == 5;
    }

    /**
     * Sends a request only after the initial featured list has loaded, with none in flight and the
     * end not reached; the offset is the count of old sets already received, for example 80 after
     * two full pages.
     */
    public void requestOldFeatured() {
        if (host.featuredLoaded && !loading && !endReached) {
            loading = true;
            TLRPC$TL_messages_getOldFeaturedStickers request = new TLRPC$TL_messages_getOldFeaturedStickers();
            request.offset = oldFeaturedSets.size();
            request.limit = 40;
            ConnectionsManager.getInstance(host.currentAccount).sendRequest(request, new OldFeaturedCallback(this));
        }
    }

    /**
     * A span count that differs from 5 clears featuredLoaded so the positions are rebuilt for the
     * new column count; otherwise a rebuild happens only while featuredLoaded is false.
     */
    public void reloadItems() {
        columnCount = 5;
        if (host.layoutManager.getSpanCount() != columnCount) {
            host.layoutManager.setSpanCount(columnCount);
            host.featuredLoaded = false;
        }
        if (!host.featuredLoaded) {
            positionData.clear();
            positionToSet.clear();
            setPositions.clear();
            featuredSets.clear();
            itemCount = 0;
            MediaDataController instance = MediaDataController.getInstance(host.currentAccount);
            ArrayList featured = instance.getFeaturedStickerSets();
            // Current featured sets come first, then previously paged old ones; size is the index
            // of the first old set.
            ArrayList arrayList = new ArrayList(featured);
            int size = featured.size();
            arrayList.addAll(oldFeaturedSets);
            int i = 0;
            int setIndex = 0;
            while (i < arrayList.size()) {
                int rows;
                TLRPC$StickerSetCovered set = (TLRPC$StickerSetCovered) arrayList.get(i);
                if (!set.documents.isEmpty() || set.cover != null) {
                    // The divider goes in front of the first old set; if that set has no documents
                    // and no cover it is skipped and no divider is inserted.
                    if (i == size) {
                        positionData.put(itemCount++, -1);
                    }
                    featuredSets.add(set);
                    positionToSet.put(itemCount, set);
                    setPositions.put(set, Integer.valueOf(itemCount));
                    // setIndex counts only kept sets, so it always matches the set's index in
                    // featuredSets.
                    positionData.put(itemCount++, setIndex++);
                    if (!set.documents.isEmpty()) {
                        rows = (int) Math.ceil((float) set.documents.size() / columnCount);
                        for (int j = 0; j < set.documents.size(); j++) {
                            positionData.put(itemCount + j, set.documents.get(j));
                        }
                    } else {
                        positionData.put(itemCount, set.cover);
                        rows = 1;
                    }
                    for (int j = 0; j < rows * columnCount; j++) {
                        positionToSet.put(itemCount + j, set);
                    }
                    itemCount = (rows * columnCount) + itemCount;
                }
                i++;
            }
            // An empty result leaves featuredLoaded false, so the next call rebuilds again;
            // otherwise the current hash is stored on the host.
            if (itemCount != 0) {
                host.featuredLoaded = true;
                host.featuredHash = instance.getFeaturedStickersHashWithoutUnread(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Refreshes installed state on each attached child that is a SetTitleCell or SetCoverCell;
     * other children are skipped.
     */
    public void recycleCells(RecyclerListView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            if (childAt instanceof SetTitleCell) {
                ((SetTitleCell) childAt).updateInstalled();
            } else if (childAt instanceof SetCoverCell) {
                ((SetCoverCell) childAt).updateInstalled();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra position is the trailing blank view, type 3.
        return itemCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Types: trailing position 3, no entry 1 (empty slot), a document 0, the Integer -1
        // divider 4, and any other Integer a header 2.
        if (position == getItemCount() - 1) {
            return 3;
        }
        Object obj = positionData.get(position);
        if (obj == null) {
            return 1;
        }
        if (obj instanceof TLRPC$Document) {
            return 0;
        }
        // equals(-1) boxes -1 to Integer, so only an Integer -1 matches, never a document.
        return obj.equals(-1) ? 4 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                StickerCell stickerCell = (StickerCell) holder.itemView;
                TLRPC$Document document = (TLRPC$Document) positionData.get(position);
                stickerCell.f(document, positionToSet.get(position), false);
                return;
            case 1:
                ((org.telegram.ui.Cells.EmptyCell) holder.itemView).setHeight(AndroidUtilities.dp(82.0f));
                return;
            case 2:
            case 5:
                bindStickerSetCell(holder.itemView, position, false);
                return;
            case 3:
            default:
                return;
            case 4:
                ((SectionCell) holder.itemView).setText(LocaleController.getString("OtherStickers", R.string.OtherStickers));
                return;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        // Payload 0, sent by notifyItemChanged(position, 0), rebinds header cells with animation;
        // for any other type that payload does nothing.
        if (list.contains(0)) {
            int viewType = holder.getItemViewType();
            if (viewType == 2 || viewType == 5) {
                bindStickerSetCell(holder.itemView, position, true);
                return;
            }
            return;
        }
        // Without payload 0 the normal full bind runs.
        super.onBindViewHolder(holder, position, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                // Sticker cells are created with a reference to this adapter.
                FeaturedStickerCell stickerCell = new FeaturedStickerCell(this, context, false);
                stickerCell.getImageView().setLayerNum(3);
                view = stickerCell;
                break;
            case 1:
                view = new org.telegram.ui.Cells.EmptyCell(context);
                break;
            case 2:
                SetTitleCell stickerSetCell = new SetTitleCell(context, 17, true, true, null);
                stickerSetCell.setAddOnClickListener(new CellClickListener(this));
                view = stickerSetCell;
                break;
            case 3:
                view = new View(context);
                break;
            case 4:
                view = new SectionCell(context);
                break;
            case 5:
                SetCoverCell addCell = new SetCoverCell(context, null);
                addCell.setAddOnClickListener(new AddClickListener(this));
                addCell.getImageView().setLayerNum(3);
                view = addCell;
                break;
            default:
                // Any type outside 0 to 5 yields a holder with a null view.
                view = null;
                break;
        }
        return new RecyclerListView.Holder(view);
    }
}
