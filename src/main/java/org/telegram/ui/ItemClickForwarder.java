package org.telegram.ui;

import android.view.View;

/**
 * Sends every item click, with the clicked view and its position, to SearchActivity.onItemClicked.
 */
public final class ItemClickForwarder implements org.telegram.ui.Components.RecyclerListView.OnItemClickListener {
    public final SearchActivity owner;

    public ItemClickForwarder(SearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View view, int position) {
        SearchActivity.onItemClicked(owner, view, position);
    }
}
