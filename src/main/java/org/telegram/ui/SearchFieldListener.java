/*
 * Drives a SearchActivity's list from its action-bar search field, sharing state only through the
 * fragment's fields. Expanding sets searching and hides the floating button and both extra views.
 * Typing a non-empty query switches the list to the search adapter and starts a search, while
 * clearing the text switches back. Collapsing clears the search, resets both flags and restores
 * the list and hidden views.
 */
package org.telegram.ui;

import android.view.View;
import android.widget.EditText;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionBarMenuItem;

class SearchFieldListener extends ActionBarMenuItem.ActionBarMenuItemSearchListener {
    final SearchActivity fragment;

    SearchFieldListener(SearchActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearchCollapse() {
        // search(null) drops the current query before the regular adapter is reinstalled.
        fragment.searchAdapter.search(null);
        fragment.searching = false;
        fragment.searchWas = false;
        fragment.listView.setAdapter(fragment.listAdapter);
        fragment.listView.setSectionsType(1);
        fragment.listAdapter.notifyDataSetChanged();
        fragment.listView.setFastScrollVisible(true);
        fragment.listView.setVerticalScrollBarEnabled(false);
        if (fragment.floatingButtonContainer != null) {
            fragment.floatingButtonContainer.setVisibility(View.VISIBLE);
            // The button is marked hidden and moved 100 dp down first, so
            // hideFloatingButton(false) begins from that hidden position.
            fragment.floatingHidden = true;
            fragment.floatingButtonContainer.setTranslationY(AndroidUtilities.dp(100));
            fragment.hideFloatingButton(false);
        }
        if (fragment.primaryExtraView != null) {
            fragment.primaryExtraView.setVisibility(View.VISIBLE);
        }
        if (fragment.secondaryExtraView != null) {
            fragment.secondaryExtraView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchExpand() {
        // The adapter is not switched here; that waits for the first non-empty text in
        // onTextChanged.
        fragment.searching = true;
        if (fragment.floatingButtonContainer != null) {
            fragment.floatingButtonContainer.setVisibility(View.GONE);
        }
        if (fragment.primaryExtraView != null) {
            fragment.primaryExtraView.setVisibility(View.GONE);
        }
        if (fragment.secondaryExtraView != null) {
            fragment.secondaryExtraView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(EditText text) {
        // Text changes are ignored until the search adapter exists.
        if (fragment.searchAdapter == null) {
            return;
        }
        final String query = text.getText().toString();
        // A non-empty query switches the list to the search adapter.
        if (query.length() != 0) {
            fragment.searchWas = true;
            if (fragment.listView != null) {
                fragment.listView.setAdapter(fragment.searchAdapter);
                // Section type 0 with fast scroll off is used for search results, and type 1 with
                // fast scroll on for the regular list, as set on collapse.
                fragment.listView.setSectionsType(0);
                fragment.searchAdapter.notifyDataSetChanged();
                fragment.listView.setFastScrollVisible(false);
                fragment.listView.setVerticalScrollBarEnabled(true);
            }
            fragment.emptyView.showProgress(true, true);
            fragment.searchAdapter.search(query);
        } else {
            // Only the adapter and section type revert here; searchWas and the scroll bar settings
            // stay as the search branch left them until collapse.
            if (fragment.listView != null) {
                fragment.listView.setAdapter(fragment.listAdapter);
                fragment.listView.setSectionsType(1);
            }
        }
    }
}
