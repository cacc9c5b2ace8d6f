package org.telvirix.ui;

/**
 * Runnable wrapper that calls openGeneral on the adapter captured at construction.
 */
public final class SettingsTask30 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask30(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openGeneral(this.adapter);
    }
}
