package org.telvirix.ui;

/**
 * Runnable wrapper that calls openRealCount on the adapter captured at construction.
 */
public final class SettingsTask41 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask41(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openRealCount(this.adapter);
    }
}
