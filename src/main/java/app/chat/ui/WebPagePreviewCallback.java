/*
 * Network callback for one getWebPagePreview request: it keeps the request object so that
 * ChatActivity.handleWebPagePreview receives that request alongside the response and error from
 * the same call.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_messages_getWebPagePreview;

public final class WebPagePreviewCallback implements RequestDelegate {
    public final ChatActivity owner;
    public final TLRPC$TL_messages_getWebPagePreview request;

    public WebPagePreviewCallback(ChatActivity owner, TLRPC$TL_messages_getWebPagePreview request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run(org.telegram.tgnet.TLObject response, TLRPC$TL_error error) {
        ChatActivity.handleWebPagePreview(owner, request, response, error);
    }
}
