package org.telegram.ui;

import android.view.View;

/**
 * Sends every item click, with the clicked view and its position, to AdapterOwner.onItemClicked.
 */
public final class ItemClickForwarder implements org.telegram.ui.Components.ClickableListView.ItemClickListener {
    public final AdapterOwner owner;

    public ItemClickForwarder(AdapterOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View view, int position) {
        AdapterOwner.onItemClicked(owner, view, position);
    }
}
