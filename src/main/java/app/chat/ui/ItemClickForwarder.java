package app.chat.ui;

import android.view.View;

/**
 * Routes list item clicks to the static handler of StickerCategoryActivity.
 */
public final class ItemClickForwarder implements org.telegram.ui.Components.RecyclerListView.OnItemClickListener {
    public final StickerCategoryActivity owner;

    public ItemClickForwarder(StickerCategoryActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View view, int index) {
        StickerCategoryActivity.onItemClickStatic(this.owner, view, index);
    }
}
