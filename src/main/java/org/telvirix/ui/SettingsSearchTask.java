/*
 * Passes the captured query to the captured adapter's invokeSearch whenever it is run.
 */
package org.telvirix.ui;

public final class SettingsSearchTask implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;
    public final String query;

    public SettingsSearchTask(SettingsActivity.SearchAdapter searchAdapter, String query) {
        this.adapter = searchAdapter;
        this.query = query;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeSearch(this.adapter, this.query);
    }
}
