package org.telvirix.ui;

import java.util.ArrayList;

/**
 * Carries the query and both result lists into invokeApplyResults; the lists are stored by
 * reference, so changes made before run are seen.
 */
public final class SettingsListKeyTask implements Runnable {
    public final SettingsActivity.SearchAdapter adapter;
    public final String query;
    public final ArrayList firstResults;
    public final ArrayList secondResults;

    public SettingsListKeyTask(SettingsActivity.SearchAdapter searchAdapter, String query, ArrayList firstResults, ArrayList secondResults) {
        this.adapter = searchAdapter;
        this.query = query;
        this.firstResults = firstResults;
        this.secondResults = secondResults;
    }

    @Override
    public final void run() {
        SettingsActivity.SearchAdapter.invokeApplyResults(this.adapter, this.query, this.firstResults, this.secondResults);
    }
}
