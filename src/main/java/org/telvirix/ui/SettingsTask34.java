package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage27 on the adapter captured at construction.
 */
public final class SettingsTask34 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask34(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage27(this.adapter);
    }
}
