/*
 * Sends each list item click to the static ListSettingsFragment.onItemClicked, along with the
 * fragment and the ListSettings object it was built with, so the handler can change that shared
 * settings state.
 */
package app.chat.ui;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView;

public final class ViewModeClickListener implements RecyclerListView.OnItemClickListener {
    public final ListSettingsFragment owner;
    public final ListSettings settings;

    public ViewModeClickListener(ListSettingsFragment owner, ListSettings settings) {
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public final void onItemClick(View view, int position) {
        ListSettingsFragment.onItemClicked(owner, settings, view, position);
    }
}
