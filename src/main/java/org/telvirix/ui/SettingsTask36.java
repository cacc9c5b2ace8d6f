package org.telvirix.ui;

/**
 * Runnable wrapper that calls openAnimations on the adapter captured at construction.
 */
public final class SettingsTask36 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask36(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openAnimations(this.adapter);
    }
}
