package org.telvirix.ui;

/**
 * Runnable wrapper that calls openDeletedMessages on the adapter captured at construction.
 */
public final class SettingsTask28 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask28(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openDeletedMessages(this.adapter);
    }
}
