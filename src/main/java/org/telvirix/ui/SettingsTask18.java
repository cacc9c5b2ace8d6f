package org.telvirix.ui;

/**
 * Runnable wrapper that calls openPrivacySettings on the adapter captured at construction.
 */
public final class SettingsTask18 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask18(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openPrivacySettings(this.adapter);
    }
}
