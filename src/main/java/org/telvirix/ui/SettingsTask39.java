package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage38 on the adapter captured at construction.
 */
public final class SettingsTask39 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask39(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage38(this.adapter);
    }
}
