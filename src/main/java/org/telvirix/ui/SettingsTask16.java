package org.telvirix.ui;

/**
 * Runnable wrapper that calls openDrawerHidePhone on the adapter captured at construction.
 */
public final class SettingsTask16 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask16(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openDrawerHidePhone(this.adapter);
    }
}
