package org.telvirix.ui;

/**
 * Runnable wrapper that calls openSilentButton on the adapter captured at construction.
 */
public final class SettingsTask8 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask8(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openSilentButton(this.adapter);
    }
}
