package org.telvirix.ui;

/**
 * Runnable wrapper that calls openDrawer on the adapter captured at construction.
 */
public final class SettingsTask2 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask2(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openDrawer(this.adapter);
    }
}
