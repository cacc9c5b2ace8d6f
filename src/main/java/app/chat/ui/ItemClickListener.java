/*
 * Forwards list item clicks to StickerCategoryActivity.onItemClickStatic, together with the
 * activity it was created for, the clicked view and its adapter position.
 */
package app.chat.ui;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView;

public final class ItemClickListener implements RecyclerListView.OnItemClickListener {
    public final StickerCategoryActivity owner;

    public ItemClickListener(StickerCategoryActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View view, int position) {
        StickerCategoryActivity.onItemClickStatic(owner, view, position);
    }
}
