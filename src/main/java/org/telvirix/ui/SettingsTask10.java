package org.telvirix.ui;

/**
 * Runnable wrapper that calls openFloatingButton on the adapter captured at construction.
 */
public final class SettingsTask10 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask10(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openFloatingButton(this.adapter);
    }
}
