package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage31 on the adapter captured at construction.
 */
public final class SettingsTask43 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask43(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage31(this.adapter);
    }
}
