package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage13 on the adapter captured at construction.
 */
public final class SettingsTask6 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask6(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage13(this.adapter);
    }
}
