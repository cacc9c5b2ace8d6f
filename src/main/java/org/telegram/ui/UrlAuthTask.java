/*
 * Runnable holding the outcome of a requestUrlAuth request along with the url and a flag. When
 * run, it passes the captured owner, response, url, request and flag to the static
 * ChatActivity.onUrlAuthResult. Only the response is captured, with no error object.
 */
package org.telegram.ui;

import org.telegram.tgnet.TLRPC$TL_messages_requestUrlAuth;
import org.telegram.tgnet.TLObject;

public final class UrlAuthTask implements Runnable {
    public final ChatActivity owner;
    public final TLObject response;
    public final String url;
    public final TLRPC$TL_messages_requestUrlAuth request;
    public final boolean flag;

    public UrlAuthTask(ChatActivity owner, TLObject response, String url,
                        TLRPC$TL_messages_requestUrlAuth request, boolean flag) {
        this.owner = owner;
        this.response = response;
        this.url = url;
        this.request = request;
        this.flag = flag;
    }

    @Override
    public final void run() {
        ChatActivity.onUrlAuthResult(owner, response, url, request, flag);
    }
}
