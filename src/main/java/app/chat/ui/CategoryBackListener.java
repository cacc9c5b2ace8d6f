package app.chat.ui;

import org.telegram.ui.ActionBar.ActionBar;

class CategoryBackListener extends ActionBar.ActionBarMenuOnItemClick {
    final StickerCategoryActivity owner;

    CategoryBackListener(StickerCategoryActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int which) {
        // Only -1 makes the owner call finishFragment. Every other value is ignored.
        if (which == -1) {
            owner.finishFragment();
        }
    }
}
