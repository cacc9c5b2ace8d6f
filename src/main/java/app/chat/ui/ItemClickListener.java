package app.chat.ui;

import android.view.View;

import org.telegram.ui.Components.cn1;

public final class ItemClickListener implements cn1.d_2 {
    public final StickerCategoryActivity owner;

    public ItemClickListener(StickerCategoryActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(View view, int position) {
        // Passes the clicked view and its adapter position unchanged.
        StickerCategoryActivity.onItemClickStatic(owner, view, position);
    }
}
