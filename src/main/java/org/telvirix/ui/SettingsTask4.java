package org.telvirix.ui;

/**
 * Runnable wrapper that calls openUnlimitedPins on the adapter captured at construction.
 */
public final class SettingsTask4 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask4(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openUnlimitedPins(this.adapter);
    }
}
