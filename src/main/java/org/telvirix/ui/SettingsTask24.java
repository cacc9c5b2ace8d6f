package org.telvirix.ui;

/**
 * Runnable wrapper that calls openEditedMessages on the adapter captured at construction.
 */
public final class SettingsTask24 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask24(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openEditedMessages(this.adapter);
    }
}
