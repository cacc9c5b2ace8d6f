package org.telvirix.ui;

/**
 * Runnable wrapper that calls openDarkenAvatar on the adapter captured at construction.
 */
public final class SettingsTask43 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask43(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openDarkenAvatar(this.adapter);
    }
}
