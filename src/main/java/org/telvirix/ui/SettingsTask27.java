package org.telvirix.ui;

/**
 * Runnable wrapper that calls openReadReceipts on the adapter captured at construction.
 */
public final class SettingsTask27 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask27(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openReadReceipts(this.adapter);
    }
}
