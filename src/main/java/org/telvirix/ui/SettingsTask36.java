package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage39 on the adapter captured at construction.
 */
public final class SettingsTask36 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask36(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage39(this.adapter);
    }
}
