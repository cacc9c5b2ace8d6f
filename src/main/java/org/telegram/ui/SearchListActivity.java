package org.telegram.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_contacts_found;
import org.telegram.tgnet.TLRPC$TL_contacts_search;
import org.telegram.ui.Components.RecyclerListView;

import settings.SettingsPage;

/**
 * People search at the server: results come a page at a time, the next page loading as the list
 * nears its end; dragging the list hides the keyboard.
 */
public class SearchListActivity extends SettingsPage {

    RecyclerListView listView;
    LinearLayoutManager layoutManager;
    SearchAdapter searchAdapter;
    boolean scrolling;
    private final String initialQuery;

    /** The users found for the query, loaded 20 at a time. */
    class SearchAdapter extends SearchActivity.RowsAdapter {
        String query;
        int totalCount;
        boolean loading;

        void search(String q) {
            query = q;
            rows.clear();
            totalCount = 0;
            loading = false;
            notifyDataSetChanged();
            loadMore();
        }

        /** Loads the next page, unless one is loading or all are in. */
        void loadMore() {
            if (loading || query.trim().isEmpty() || rows.size() > 0 && rows.size() >= totalCount) {
                return;
            }
            loading = true;
            TLRPC$TL_contacts_search req = new TLRPC$TL_contacts_search();
            req.q = query;
            req.offset = rows.size();
            req.limit = 20;
            ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                // An answer for an older query is dropped.
                if (!req.q.equals(query)) {
                    return;
                }
                loading = false;
                if (response instanceof TLRPC$TL_contacts_found) {
                    TLRPC$TL_contacts_found found = (TLRPC$TL_contacts_found) response;
                    totalCount = found.count;
                    rows.addAll(found.users);
                    notifyItemRangeInserted(req.offset, found.users.size());
                }
            }));
        }
    }

    public SearchListActivity(String query) {
        super(LocaleController.getString("SearchPeople", R.string.SearchPeople));
        initialQuery = query;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        LinearLayout layout = SearchActivity.content(this);
        EditText searchField = new EditText(context);
        searchField.setSingleLine(true);
        searchField.setHint(LocaleController.getString("Search", R.string.Search));
        layout.addView(searchField);
        listView = new RecyclerListView(context);
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        listView.setAdapter(searchAdapter = new SearchAdapter());
        listView.addOnScrollListener(new RecyclerScrollListener(this));
        layout.addView(listView, new LinearLayout.LayoutParams(-1, -1));
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchAdapter.search(s.toString());
            }
        });
        searchField.setText(initialQuery);
        return fragmentView;
    }
}
