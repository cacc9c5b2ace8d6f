package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage35 on the adapter captured at construction.
 */
public final class SettingsTask12 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask12(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage35(this.adapter);
    }
}
