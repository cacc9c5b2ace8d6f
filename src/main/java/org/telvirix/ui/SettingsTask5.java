package org.telvirix.ui;

/**
 * Runnable wrapper that calls invokeSubpage6 on the adapter captured at construction.
 */
public final class SettingsTask5 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask5(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSubpage6(this.adapter);
    }
}
