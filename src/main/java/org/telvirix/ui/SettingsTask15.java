package org.telvirix.ui;

/**
 * Runnable wrapper that calls openProfilePicture on the adapter captured at construction.
 */
public final class SettingsTask15 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask15(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openProfilePicture(this.adapter);
    }
}
