package org.telvirix.ui;

/**
 * Runnable wrapper that calls openFont on the adapter captured at construction.
 */
public final class SettingsTask37 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask37(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openFont(this.adapter);
    }
}
