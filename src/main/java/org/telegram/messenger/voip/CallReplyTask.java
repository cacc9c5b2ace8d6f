package org.telegram.messenger.voip;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Here the error precedes the response, in both the constructor and the call to
 * handleCallReply. Keep the two orders in step when editing.
 */
public final class CallReplyTask implements Runnable {
    public final VoIPService service;
    public final TLRPC$TL_error error;
    public final TLObject response;

    public CallReplyTask(VoIPService service, TLRPC$TL_error error, TLObject response) {
        this.service = service;
        this.error = error;
        this.response = response;
    }

    @Override
    public final void run() {
        VoIPService.handleCallReply(this.service, this.error, this.response);
    }
}
