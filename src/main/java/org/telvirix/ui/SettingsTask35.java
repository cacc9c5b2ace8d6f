package org.telvirix.ui;

/**
 * Runnable wrapper that calls openHidePhone on the adapter captured at construction.
 */
public final class SettingsTask35 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask35(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openHidePhone(this.adapter);
    }
}
