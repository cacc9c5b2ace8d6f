package org.telvirix.ui;

import java.util.ArrayList;

/**
 * Carries the query and both result lists into invokeApplyResults; the lists are stored by
 * reference, so changes made before run are seen.
 */
public final class SettingsResultsTask implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;
    public final String query;
    public final ArrayList results;
    public final ArrayList titles;

    public SettingsResultsTask(SettingsActivity.SearchAdapter searchAdapter, String query, ArrayList results, ArrayList titles) {
        this.adapter = searchAdapter;
        this.query = query;
        this.results = results;
        this.titles = titles;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeApplyResults(this.adapter, this.query, this.results, this.titles);
    }
}
