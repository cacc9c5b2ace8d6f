package org.telvirix.ui;

/**
 * Runnable wrapper that calls openForwardCategory on the adapter captured at construction.
 */
public final class SettingsTask26 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask26(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openForwardCategory(this.adapter);
    }
}
