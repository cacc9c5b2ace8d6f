package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage29 on the adapter captured at construction.
 */
public final class SettingsTask15 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask15(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage29(this.adapter);
    }
}
