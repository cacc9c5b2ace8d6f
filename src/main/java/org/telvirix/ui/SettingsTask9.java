package org.telvirix.ui;

/**
 * Runnable wrapper that calls openDraft on the adapter captured at construction.
 */
public final class SettingsTask9 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask9(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openDraft(this.adapter);
    }
}
