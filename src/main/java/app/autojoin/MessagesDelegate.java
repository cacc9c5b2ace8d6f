package app.autojoin;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;

/** RequestDelegate forwarding to ChatActions. */
public final class MessagesDelegate implements RequestDelegate {
    /**
     * Keeps the request and its id so that callOnMessagesLoaded receives both alongside the
     * response and error.
     */
    public final org.telegram.tgnet.TLRPC$TL_channels_getHistory request;
    public final int requestId;

    public MessagesDelegate(org.telegram.tgnet.TLRPC$TL_channels_getHistory request, int requestId) {
        this.request = request;
        this.requestId = requestId;
    }

    @Override
    public final void run(org.telegram.tgnet.TLObject res, TLRPC$TL_error error) {
        ChatActions.callOnMessagesLoaded(request, requestId, res, error);
    }
}
