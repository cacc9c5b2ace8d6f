package org.telvirix.ui;

/**
 * Runnable wrapper that calls openGhostMode on the adapter captured at construction.
 */
public final class SettingsTask38 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask38(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openGhostMode(this.adapter);
    }
}
