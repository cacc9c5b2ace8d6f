package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage14 on the adapter captured at construction.
 */
public final class SettingsTask20 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask20(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage14(this.adapter);
    }
}
