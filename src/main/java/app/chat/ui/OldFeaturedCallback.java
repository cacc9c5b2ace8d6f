/*
 * Callback for the request of older featured sets. It passes the response and the error unchanged,
 * with the adapter captured at construction, to FeaturedStickersAdapter.dispatchLoadResultAsync.
 */
package app.chat.ui;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/** Hands the answer to getOldFeaturedStickers to the adapter. */
public final class OldFeaturedCallback implements RequestDelegate {
    public final FeaturedStickersAdapter adapter;

    public OldFeaturedCallback(FeaturedStickersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run(TLObject response, TLRPC$TL_error error) {
        FeaturedStickersAdapter.dispatchLoadResultAsync(adapter, response, error);
    }
}
