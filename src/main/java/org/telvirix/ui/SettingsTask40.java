package org.telvirix.ui;

/**
 * Runnable wrapper that calls openChatList on the adapter captured at construction.
 */
public final class SettingsTask40 implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;

    public SettingsTask40(SettingsActivity.SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.openChatList(this.adapter);
    }
}
