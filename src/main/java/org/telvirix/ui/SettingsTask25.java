package org.telvirix.ui;

/**
 * Runnable wrapper that calls openSecretChat on the adapter captured at construction.
 */
public final class SettingsTask25 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask25(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openSecretChat(this.adapter);
    }
}
