package org.telegram.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_contacts_found;
import org.telegram.tgnet.TLRPC$TL_contacts_search;
import org.telegram.tgnet.g5_2;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

import java.util.ArrayList;

import settings.SettingsPage;

/**
 * People search at the server: results come a page at a time, the next page loading as the list
 * nears its end; dragging the list hides the keyboard.
 */
public class SearchListActivity extends SettingsPage {

    static final int PAGE_SIZE = 20;

    RecyclerListView listView;
    LinearLayoutManager layoutManager;
    SearchAdapter searchAdapter;
    EditText searchField;
    boolean scrolling;
    private final String initialQuery;

    /** The users found for the query, loaded page by page. */
    class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ArrayList<g5_2> results = new ArrayList<>();
        String query;
        int totalCount;
        boolean loading;
        private int reqId;

        void search(String q) {
            if (reqId != 0) {
                ConnectionsManager.getInstance(currentAccount).cancelRequest(reqId, true);
                reqId = 0;
            }
            query = q;
            results.clear();
            totalCount = 0;
            loading = false;
            notifyDataSetChanged();
            if (q != null && !q.trim().isEmpty()) {
                loadMore();
            }
        }

        /** Loads the next page, unless one is loading or all are in. */
        void loadMore() {
            if (loading || query == null || results.size() > 0 && results.size() >= totalCount) {
                return;
            }
            loading = true;
            TLRPC$TL_contacts_search req = new TLRPC$TL_contacts_search();
            req.q = query;
            req.offset = results.size();
            req.limit = PAGE_SIZE;
            reqId = ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                if (!req.q.equals(query)) {
                    return;
                }
                reqId = 0;
                loading = false;
                if (response instanceof TLRPC$TL_contacts_found) {
                    TLRPC$TL_contacts_found found = (TLRPC$TL_contacts_found) response;
                    totalCount = found.count;
                    int start = results.size();
                    results.addAll(found.users);
                    notifyItemRangeInserted(start, found.users.size());
                }
            }));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = SearchActivity.row(parent.getContext());
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(SearchActivity.name(results.get(position)));
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }

    public SearchListActivity(String query) {
        super(LocaleController.getString("SearchPeople", R.string.SearchPeople));
        initialQuery = query;
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = (FrameLayout) super.createView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        searchField = new EditText(context);
        searchField.setSingleLine(true);
        searchField.setHint(LocaleController.getString("Search", R.string.Search));
        layout.addView(searchField);
        listView = new RecyclerListView(context);
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        listView.setHideIfEmpty(false);
        searchAdapter = new SearchAdapter();
        listView.setAdapter(searchAdapter);
        listView.addOnScrollListener(new RecyclerScrollListener(this));
        layout.addView(listView, new LinearLayout.LayoutParams(-1, -1));
        FrameLayout.LayoutParams params = LayoutHelper.d(-1, -1, 0);
        params.topMargin = AndroidUtilities.dp(56);
        frameLayout.addView(layout, params);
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
        if (initialQuery != null) {
            searchField.setText(initialQuery);
        }
        return fragmentView;
    }
}
