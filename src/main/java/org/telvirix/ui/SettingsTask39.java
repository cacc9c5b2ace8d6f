package org.telvirix.ui;

/**
 * Runnable wrapper that calls openNotifications on the adapter captured at construction.
 */
public final class SettingsTask39 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask39(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openNotifications(this.adapter);
    }
}
