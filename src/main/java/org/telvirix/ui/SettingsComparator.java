/*
 * Orders items by passing both of them, with the captured search adapter, to
 * SettingsActivity.SearchAdapter.compareItems.
 */
package org.telvirix.ui;

import java.util.Comparator;

public final class SettingsComparator implements Comparator {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsComparator(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final int compare(Object left, Object right) {
        return SettingsActivity.SearchAdapter.compareItems(this.adapter, left, right);
    }
}
