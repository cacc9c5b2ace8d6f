package org.telvirix.ui;

/**
 * Runnable wrapper that calls openResetContacts on the adapter captured at construction.
 */
public final class SettingsTask34 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask34(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openResetContacts(this.adapter);
    }
}
