package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage5 on the adapter captured at construction.
 */
public final class SettingsTask37 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask37(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage5(this.adapter);
    }
}
