package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage2 on the adapter captured at construction.
 */
public final class SettingsTask10 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask10(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage2(this.adapter);
    }
}
