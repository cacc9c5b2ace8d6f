/*
 * Searches people on the server for the query the page was opened with, 20 at a time. loadMore
 * runs once when the view is built, and the scroll listener receives the page to request more.
 * Each reply appends users and sets the total, which stops requests once everything is loaded.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_contacts_found;
import org.telegram.tgnet.TLRPC$TL_contacts_search;
import org.telegram.ui.Components.RecyclerListView;

import settings.SettingsPage;

/** People search at the server for the query it is opened with, a page more as the list nears its end. */
public class SearchListActivity extends SettingsPage {

    RecyclerListView listView;
    LinearLayoutManager layoutManager;
    SearchAdapter searchAdapter;
    boolean scrolling;
    final String query;

    /** 20 at a time. */
    class SearchAdapter extends SearchActivity.RowsAdapter {
        int totalCount;
        boolean loading;

        void loadMore() {
            // The first call always goes out, because rows is empty; after that, requests stop
            // while one is in flight, with no query, or once the rows reach the server's count.
            if (loading || query == null || rows.size() > 0 && rows.size() >= totalCount) {
                return;
            }
            loading = true;
            TLRPC$TL_contacts_search req = new TLRPC$TL_contacts_search();
            req.q = query;
            // The offset is the number of rows held, so after 40 rows the next request starts at
            // 40.
            req.offset = rows.size();
            req.limit = 20;
            ConnectionsManager.sendOnUi(currentAccount, req, (response, error) -> {
                // Cleared on error too, so a later scroll can try again.
                loading = false;
                if (response instanceof TLRPC$TL_contacts_found found) {
                    totalCount = found.count;
                    rows.addAll(found.users);
                    // The range starts at the request's offset, the old row count, and spans the
                    // users just added.
                    notifyItemRangeInserted(req.offset, found.users.size());
                }
            });
        }
    }

    public SearchListActivity(String query) {
        super(R.string.SearchPeople);
        this.query = query;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        listView = new RecyclerListView(context);
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        listView.setAdapter(searchAdapter = new SearchAdapter());
        listView.addOnScrollListener(new RecyclerScrollListener(this));
        SearchActivity.content(this).addView(listView);
        searchAdapter.loadMore();
        return fragmentView;
    }
}
