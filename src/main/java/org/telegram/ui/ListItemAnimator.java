package org.telegram.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Invalidates the whole list view for each holder passed to L0.
 */
class ListItemAnimator extends androidx.recyclerview.widget.o0_2 {
    final FolderHost owner;

    ListItemAnimator(FolderHost owner) {
        this.owner = owner;
    }

    @Override
    protected void L0(RecyclerView.ViewHolder holder) {
        owner.listView.invalidate();
    }
}
