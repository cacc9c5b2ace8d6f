package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage16 on the adapter captured at construction.
 */
public final class SettingsTask26 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask26(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage16(this.adapter);
    }
}
