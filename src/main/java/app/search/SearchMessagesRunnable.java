/*
 * Works like the global-search runnable, but for a TL_messages_search request. It stores the
 * account, request id, error, query, response, the request itself and a results list. When it
 * runs, it passes these in that order to the static SearchController.onSearchResponse, with the
 * controller instance as the first argument.
 */
package app.search;

import java.util.ArrayList;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_messages_search;

public final class SearchMessagesRunnable implements Runnable {
    public final SearchController controller;
    public final int account;
    public final int requestId;
    public final TLRPC$TL_error error;
    public final String query;
    public final TLObject response;
    public final TLRPC$TL_messages_search request;
    public final ArrayList results;

    public SearchMessagesRunnable(SearchController controller, int account, int requestId, TLRPC$TL_error error, String query, TLObject response, TLRPC$TL_messages_search request, ArrayList results) {
        this.controller = controller;
        this.account = account;
        this.requestId = requestId;
        this.error = error;
        this.query = query;
        this.response = response;
        this.request = request;
        this.results = results;
    }

    @Override
    public final void run() {
        // Nothing is checked here. A null error or null response reaches the handler exactly as it
        // was captured.
        SearchController.onSearchResponse(controller, account, requestId, error, query, response, request, results);
    }
}
