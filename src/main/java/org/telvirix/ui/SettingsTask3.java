package org.telvirix.ui;

/**
 * Runnable wrapper that calls openAnsweringMachine on the adapter captured at construction.
 */
public final class SettingsTask3 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask3(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openAnsweringMachine(this.adapter);
    }
}
