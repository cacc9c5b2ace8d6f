package org.telvirix.ui;

/**
 * Runnable wrapper that calls openVoiceConfirm on the adapter captured at construction.
 */
public final class SettingsTask7 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask7(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openVoiceConfirm(this.adapter);
    }
}
