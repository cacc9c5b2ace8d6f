package org.telvirix.ui;

/**
 * Runnable wrapper that calls openBlurAvatar on the adapter captured at construction.
 */
public final class SettingsTask21 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask21(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openBlurAvatar(this.adapter);
    }
}
