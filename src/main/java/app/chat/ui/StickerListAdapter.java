package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.tgnet.TLRPC$StickerSetCovered;
import org.telegram.ui.Cells.LoadingCell;
import org.telegram.ui.Cells.HintCell;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SelectionAdapter;

/** A sticker category's rows: the name header, one row per set, and a load-more or end row; only sets can be tapped. */
class StickerListAdapter extends SelectionAdapter {

    private static final int TYPE_SET = 0;
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_TEXT = 2;

    private final StickerCategoryActivity owner;

    StickerListAdapter(StickerCategoryActivity owner, Context context) {
        this.owner = owner;
    }

    @Override
    public boolean isEnabled(RecyclerView.ViewHolder holder) {
        return holder.getItemViewType() == TYPE_SET;
    }

    @Override
    public int getItemCount() {
        return owner.rowCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= owner.stickerStart && position < owner.stickerEnd) {
            return TYPE_SET;
        }
        return position == owner.loadMoreRow ? TYPE_LOADING : TYPE_TEXT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        Context context = parent.getContext();
        if (viewType == TYPE_SET) {
            view = new StickerSetCell(context);
        } else if (viewType == TYPE_LOADING) {
            view = new LoadingCell(context);
        } else {
            view = new HintCell(context);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RecyclerListView.Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_SET) {
            int index = position - owner.stickerStart;
            StickerListEntry entry = (StickerListEntry) owner.stickerLinks.get(index);
            ((StickerSetCell) holder.itemView).setStickerSet(entry.name, (TLRPC$StickerSetCovered) owner.stickerSets.get(index));
        } else if (holder.getItemViewType() == TYPE_TEXT) {
            ((HintCell) holder.itemView).textView.setText(position == owner.headerRow ? owner.arguments.getString("name") : "");
        }
    }
}
