package app.search;

import android.view.View;

import androidx.collection.LongSparseArray;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_messages_search;
import org.telegram.tgnet.TLRPC$TL_messages_searchGlobal;
import org.telegram.tgnet.TLRPC$messages_Messages;

import java.util.ArrayList;
import java.util.HashMap;

/** Message search in one chat (messages.search) or all (messages.searchGlobal); only the current query's answer reaches the host. */
public class SearchController {

    private static final int SEARCH_LIMIT = 50;

    private final int currentAccount;
    private final SearchResultsHost host;
    private int lastReqId;
    private int reqToken;
    /** The error of the last answer, null when it brought messages. */
    public TLRPC$TL_error lastError;

    public SearchController(int account, SearchResultsHost host) {
        this.currentAccount = account;
        this.host = host;
    }

    /** Searches the chat's messages (all chats when dialogId is 0); an empty query clears the rows. */
    public void search(String query, long dialogId) {
        if (reqToken != 0) {
            ConnectionsManager.getInstance(currentAccount).cancelRequest(reqToken, true);
            reqToken = 0;
        }
        final int requestId = ++lastReqId;
        lastError = null;
        ArrayList<TLMessage> results = new ArrayList<>();
        if (query == null || query.trim().isEmpty()) {
            showResults(results, new HashMap<>());
            return;
        }
        if (dialogId != 0) {
            TLRPC$TL_messages_search req = new TLRPC$TL_messages_search();
            req.peer = dialogId;
            req.q = query;
            req.limit = SEARCH_LIMIT;
            reqToken = ConnectionsManager.send(currentAccount, req, (response, error) ->
                    AndroidUtilities.runOnUIThread(new SearchMessagesRunnable(this, currentAccount, requestId, error, query, response, req, results)));
        } else {
            TLRPC$TL_messages_searchGlobal req = new TLRPC$TL_messages_searchGlobal();
            req.q = query;
            req.limit = SEARCH_LIMIT;
            reqToken = ConnectionsManager.send(currentAccount, req, (response, error) ->
                    AndroidUtilities.runOnUIThread(new GlobalSearchRunnable(this, currentAccount, requestId, error, query, response, req, results)));
        }
    }

    /** The answer to messages.search, on the UI thread. */
    public static void onSearchResponse(SearchController controller, int account, int requestId, TLRPC$TL_error error, String query, TLObject response, TLRPC$TL_messages_search request, ArrayList results) {
        controller.processResponse(account, requestId, error, query, response, results);
    }

    /** The answer to messages.searchGlobal, on the UI thread. */
    public static void onGlobalSearchResponse(SearchController controller, int account, int requestId, TLRPC$TL_error error, String query, TLObject response, TLRPC$TL_messages_searchGlobal request, ArrayList results) {
        controller.processResponse(account, requestId, error, query, response, results);
    }

    private void processResponse(int account, int requestId, TLRPC$TL_error error, String query, TLObject response, ArrayList<TLMessage> results) {
        if (requestId != lastReqId) {
            return;
        }
        reqToken = 0;
        if (error != null) {
            // The rows of the previous answer stay as they are.
            lastError = error;
            FileLog.e("search " + query + ": " + error.code + " " + error.text);
            return;
        }
        HashMap<Integer, TLMessage> found = new HashMap<>();
        for (TLMessage message : ((TLRPC$messages_Messages) response).messages) {
            results.add(message);
            found.put(message.id, message);
        }
        showResults(results, found);
    }

    /** Rows the new results don't hold go, unless pinned; then the results are added. */
    private void showResults(ArrayList<TLMessage> results, HashMap<Integer, TLMessage> found) {
        LongSparseArray<?> cached = host.getCachedIds();
        for (int i = cached.size() - 1; i >= 0; i--) {
            int key = (int) cached.keyAt(i);
            if (!found.containsKey(key) && !host.isPinned(key)) {
                host.removeItem(key);
            }
        }
        host.addResults(results, found);
    }

    /** A row's action: the keyboard goes away, then the action runs. */
    public static void onActionClick(Runnable action, View view) {
        AndroidUtilities.hideKeyboard(view);
        action.run();
    }
}
