package org.telvirix.ui;

/**
 * Runnable wrapper that calls openVideoConfirm on the adapter captured at construction.
 */
public final class SettingsTask29 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask29(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openVideoConfirm(this.adapter);
    }
}
