package org.telvirix.ui;

/**
 * Runnable wrapper that calls openContacts on the adapter captured at construction.
 */
public final class SettingsTask31 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask31(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openContacts(this.adapter);
    }
}
