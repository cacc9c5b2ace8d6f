package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage23 on the adapter captured at construction.
 */
public final class SettingsTask3 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask3(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage23(this.adapter);
    }
}
