package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage37 on the adapter captured at construction.
 */
public final class SettingsTask11 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask11(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage37(this.adapter);
    }
}
