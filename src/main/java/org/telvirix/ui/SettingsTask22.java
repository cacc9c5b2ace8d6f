package org.telvirix.ui;

/**
 * Runnable wrapper that calls openDrafts on the adapter captured at construction.
 */
public final class SettingsTask22 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask22(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openDrafts(this.adapter);
    }
}
