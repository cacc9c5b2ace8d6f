package org.telvirix.ui;

/**
 * Runnable wrapper that calls openCategoryIcons on the adapter captured at construction.
 */
public final class SettingsTask42 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask42(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openCategoryIcons(this.adapter);
    }
}
