/*
 * Holds everything known when a global message search reply comes in: the account, the request id,
 * the error or response, the query, the request that was sent, and a results list. It does nothing
 * until run(), which hands these values unchanged to the static
 * SearchController.onGlobalSearchResponse.
 */
package app.search;

import java.util.ArrayList;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_messages_searchGlobal;

public final class GlobalSearchRunnable implements Runnable {
    public final SearchController controller;
    public final int account;
    public final int requestId;
    public final TLRPC$TL_error error;
    public final String query;
    public final TLObject response;
    public final TLRPC$TL_messages_searchGlobal request;
    public final ArrayList results;

    public GlobalSearchRunnable(SearchController controller, int account, int requestId, TLRPC$TL_error error, String query, TLObject response, TLRPC$TL_messages_searchGlobal request, ArrayList results) {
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
        // The controller goes in as the first argument because the handler is static.
        SearchController.onGlobalSearchResponse(controller, account, requestId, error, query, response, request, results);
    }
}
