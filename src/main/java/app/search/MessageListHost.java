/*
 * Runs message or place search for a screen with a search field over a result list. Typing stores
 * the query and sends it to LocationHandler in places mode, or to SearchController otherwise.
 * SearchController prunes and adds rows through removeItem and addResults, which keep rows and
 * cachedIds in step, while tapped messages are kept in selectedIds and survive later searches.
 * Each updateInterfaces notification repeats the message search while shouldRunTask allows it, and
 * location tracking follows onResume and onPause.
 */
package app.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$BotInlineResult;
import org.telegram.tgnet.TLMessage;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;

import settings.SettingsPage;

/** The search screen: a query over the messages of one chat or all chats, or the places near the user; a tapped message stays pinned; shown, it searches again every so often. */
public class MessageListHost extends SettingsPage implements SearchResultsHost, NotificationCenter.NotificationCenterDelegate {

    /**
     * Passed to the refresh task together with the updateInterfaces notification id.
     */
    private static final long REFRESH_INTERVAL = 30000;

    private long dialogId;
    private boolean placesMode;
    private String query = "";
    private boolean resumed;
    SearchController searchController;
    LocationHandler locationHandler;
    private OwnerBoundTask refreshTask;
    SearchAdapter adapter;
    EditText searchField;
    private TextView emptyView;
    /** Pinned messages by id. */
    private final LongSparseArray<TLMessage> selectedIds = new LongSparseArray<>();
    /** The messages the rows show, by id. */
    private final LongSparseArray<TLMessage> cachedIds = new LongSparseArray<>();
    /**
     * Display order of the messages. Each entry is also in cachedIds under its id, and at most one
     * object per id is kept.
     */
    private final ArrayList<TLMessage> rows = new ArrayList<>();

    /** Arguments: "query", "dialog_id" (0: all chats), "places". */
    public MessageListHost(Bundle args) {
        super(R.string.SearchMessages);
        arguments = args;
    }

    @Override
    public boolean onFragmentCreate() {
        // Without arguments the defaults stay: an empty query, dialog 0 (all chats) and message
        // mode.
        if (arguments != null) {
            query = arguments.getString("query", "");
            dialogId = arguments.getLong("dialog_id");
            placesMode = arguments.getBoolean("places");
        }
        searchController = new SearchController(currentAccount, this);
        refreshTask = new OwnerBoundTask(this, NotificationCenter.updateInterfaces, REFRESH_INTERVAL, 0);
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.updateInterfaces);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.updateInterfaces);
        // Stopping location updates here also releases the listener held by the LocationManager.
        refreshTask.stop();
        if (locationHandler != null) {
            locationHandler.stop();
        }
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        LinearLayout layout = SearchActivity.content(this);
        layout.setBackgroundColor(Theme.getColor(Theme.KEY_LIST_BACKGROUND));

        searchField = new EditText(context);
        searchField.setSingleLine(true);
        searchField.setTextColor(Theme.getColor(Theme.KEY_TEXT));
        layout.addView(searchField);

        FrameLayout frameLayout = new FrameLayout(context);
        adapter = new SearchAdapter(this);
        RecyclerView listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        frameLayout.addView(listView, LayoutHelper.createFrame(-1, -1, Gravity.TOP | Gravity.LEFT));
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Theme.getColor(Theme.KEY_GRAY_TEXT));
        emptyView.setText(LocaleController.getString(R.string.NoResult));
        frameLayout.addView(emptyView, LayoutHelper.createFrame(-1, -1, Gravity.TOP | Gravity.LEFT));
        // Height 0 with weight 1 lets the list and its empty text fill the space the search field
        // leaves.
        layout.addView(frameLayout, new LinearLayout.LayoutParams(-1, 0, 1));

        if (placesMode) {
            // Only places mode gets a handler, and afterTextChanged uses its presence to pick the
            // search path.
            locationHandler = new LocationHandler(this, context);
        }
        // the first search runs as the text is set
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                query = s.toString();
                if (locationHandler != null) {
                    locationHandler.setQuery(query);
                } else {
                    searchController.search(query, dialogId);
                }
            }
        });
        // In message mode an empty query is answered at once, with no request, by clearing the
        // rows.
        searchField.setText(query);
        updateEmptyView();
        return fragmentView;
    }

    @Override
    public void onResume() {
        resumed = true;
        refreshTask.start();
        if (locationHandler != null) {
            locationHandler.start();
        }
    }

    @Override
    public void onPause() {
        // refreshTask is not stopped here; setting resumed to false is what keeps
        // didReceivedNotification from searching.
        resumed = false;
        if (locationHandler != null) {
            locationHandler.stop();
        }
    }

    /** The periodic refresh runs while the screen is shown and a message query is set. */
    public boolean shouldRunTask() {
        // Whitespace-only queries count as empty, matching SearchController, which sends no
        // request for them.
        return resumed && !placesMode && query.trim().length() > 0;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.updateInterfaces && shouldRunTask()) {
            searchController.search(query, dialogId);
        }
    }

    /** A tapped message is pinned or unpinned. */
    void onResultClick(TLObject item) {
        // Place rows are not TLMessage and are ignored.
        if (item instanceof TLMessage message) {
            if (isPinned(message.id)) {
                selectedIds.remove(message.id);
            } else {
                selectedIds.put(message.id, message);
            }
            // Only the tapped row is rebound, so its isPinned highlight changes.
            adapter.notifyItemChanged(rows.indexOf(message));
        }
    }

    /** The places found near the user become the rows. */
    void showPlaces(ArrayList<TLRPC$BotInlineResult> places) {
        adapter.setItems(places);
        updateEmptyView();
    }

    @Override
    public void removeItem(int key) {
        // Called by SearchController for each cached id that is not pinned and that the new
        // results lack. The object is looked up in cachedIds to remove it from rows.
        rows.remove(cachedIds.get(key));
        cachedIds.remove(key);
    }

    @Override
    public void addResults(ArrayList results, HashMap found) {
        for (Object result : results) {
            TLMessage message = (TLMessage) result;
            // A message already shown is replaced and moves to the end. For example, rows [A, B]
            // with B pinned and new results [C, A'] give [A, B, C] after C is added, then [B, C,
            // A'] once the older A is removed.
            if (cachedIds.indexOfKey(message.id) >= 0) {
                rows.remove(cachedIds.get(message.id));
            }
            cachedIds.put(message.id, message);
            rows.add(message);
        }
        // SearchAdapter copies rows into its own list, so later edits to rows show only through
        // the next setItems.
        adapter.setItems(rows);
        updateEmptyView();
    }

    @Override
    public LongSparseArray getSelectedIds() {
        return selectedIds;
    }

    @Override
    public LongSparseArray getCachedIds() {
        return cachedIds;
    }

    @Override
    public boolean isPinned(int key) {
        return selectedIds.indexOfKey(key) >= 0;
    }

    private void updateEmptyView() {
        // Runs after each setItems from this class so the empty text tracks the row count.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
