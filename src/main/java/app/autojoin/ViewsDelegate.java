package app.autojoin;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

/** RequestDelegate forwarding to ChatActions. */
public final class ViewsDelegate implements RequestDelegate {
    /**
     * Keeps the request so the handler receives it together with the response and error.
     */
    public final org.telegram.tgnet.TLRPC$TL_channels_getHistory request;

    public ViewsDelegate(org.telegram.tgnet.TLRPC$TL_channels_getHistory request) {
        this.request = request;
    }

    @Override
    public final void run(org.telegram.tgnet.TLObject res, TLRPC$TL_error error) {
        ChatActions.callOnViewsLoaded(request, res, error);
    }
}
