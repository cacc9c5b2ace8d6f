package org.telvirix.ui;

/**
 * Runnable wrapper that calls openNewDrafts on the adapter captured at construction.
 */
public final class SettingsTask12 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask12(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openNewDrafts(this.adapter);
    }
}
