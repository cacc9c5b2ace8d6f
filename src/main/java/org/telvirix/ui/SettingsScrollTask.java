/*
 * Supplies a position callback for a RecyclerListView that runs scrollItemIntoView with the
 * captured search item and fragment.
 */
package org.telvirix.ui;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.RecyclerListView;

public final class SettingsScrollTask implements RecyclerListView.PositionCallback {
    public final SettingsActivity.SearchAdapter.SearchItem item;
    public final BaseFragment fragment;

    public SettingsScrollTask(SettingsActivity.SearchAdapter.SearchItem searchItem, BaseFragment fragment) {
        this.item = searchItem;
        this.fragment = fragment;
    }

    @Override
    public final int run() {
        // The int returned by scrollItemIntoView is handed straight back to the list view.
        return SettingsActivity.SearchAdapter.SearchItem.scrollItemIntoView(this.item, this.fragment);
    }
}
