package org.telvirix.ui;

/**
 * Runnable wrapper that calls openCategory on the adapter captured at construction.
 */
public final class SettingsTask6 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask6(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openCategory(this.adapter);
    }
}
