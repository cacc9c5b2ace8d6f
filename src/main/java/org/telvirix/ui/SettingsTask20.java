package org.telvirix.ui;

/**
 * Runnable wrapper that calls openDefaultCategory on the adapter captured at construction.
 */
public final class SettingsTask20 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask20(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openDefaultCategory(this.adapter);
    }
}
