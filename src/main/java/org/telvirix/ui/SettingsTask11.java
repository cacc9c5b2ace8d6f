package org.telvirix.ui;

/**
 * Runnable wrapper that calls openIcon on the adapter captured at construction.
 */
public final class SettingsTask11 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask11(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openIcon(this.adapter);
    }
}
