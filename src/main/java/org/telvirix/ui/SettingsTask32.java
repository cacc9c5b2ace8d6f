package org.telvirix.ui;

/**
 * Runnable wrapper that calls openHideTyping on the adapter captured at construction.
 */
public final class SettingsTask32 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask32(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openHideTyping(this.adapter);
    }
}
