package org.telegram.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Invalidates the whole list view for each holder passed to onItemAnimationFinished.
 */
class ListItemAnimator extends androidx.recyclerview.widget.FinishAwareItemAnimator {
    final FolderHost owner;

    ListItemAnimator(FolderHost owner) {
        this.owner = owner;
    }

    @Override
    protected void onItemAnimationFinished(RecyclerView.ViewHolder holder) {
        owner.listView.invalidate();
    }
}
