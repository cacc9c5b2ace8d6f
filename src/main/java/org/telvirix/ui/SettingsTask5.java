package org.telvirix.ui;

/**
 * Runnable wrapper that calls openShamsiDate on the adapter captured at construction.
 */
public final class SettingsTask5 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask5(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openShamsiDate(this.adapter);
    }
}
