/*
 * Packs an error and a response so the pair can be posted as a Runnable and later handed, with the
 * adapter, to FeaturedStickersAdapter.dispatchLoadResult.
 */
package app.chat.ui;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/** Hands an old-featured answer to the adapter on the UI thread. */
public final class UiResponseRunnable implements Runnable {
    public final FeaturedStickersAdapter adapter;
    public final TLRPC$TL_error error;
    public final TLObject response;

    public UiResponseRunnable(FeaturedStickersAdapter adapter, TLRPC$TL_error error, TLObject response) {
        this.adapter = adapter;
        this.error = error;
        this.response = response;
    }

    @Override
    public void run() {
        FeaturedStickersAdapter.dispatchLoadResult(adapter, error, response);
    }
}
