package org.telvirix.ui;

/**
 * Runnable wrapper that calls openAnswerText on the adapter captured at construction.
 */
public final class SettingsTask14 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask14(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openAnswerText(this.adapter);
    }
}
