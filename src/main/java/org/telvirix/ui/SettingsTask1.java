package org.telvirix.ui;

/**
 * Runnable wrapper that calls openDisplay on the adapter captured at construction.
 */
public final class SettingsTask1 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask1(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openDisplay(this.adapter);
    }
}
