/*
 * Lets a network request report its outcome to a static ChatActivity handler without holding any
 * screen, so the single INSTANCE can be reused for any number of requests.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Stateless singleton that passes response and error unchanged to ChatActivity.handleResponse.
 */
public final class RequestCallback implements RequestDelegate {
    public static final RequestCallback INSTANCE = new RequestCallback();

    private RequestCallback() {
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        ChatActivity.handleResponse(response, error);
    }
}
