package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage11 on the adapter captured at construction.
 */
public final class SettingsTask7 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask7(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage11(this.adapter);
    }
}
