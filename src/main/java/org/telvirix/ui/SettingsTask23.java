package org.telvirix.ui;

/**
 * Runnable wrapper that calls openMutualContacts on the adapter captured at construction.
 */
public final class SettingsTask23 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask23(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openMutualContacts(this.adapter);
    }
}
