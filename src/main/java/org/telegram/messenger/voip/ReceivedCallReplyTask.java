package org.telegram.messenger.voip;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Mind the order here. The constructor and handleReceivedCallReply both take the error before the
 * response. The RequestDelegate callbacks in this package do the opposite and pass the response
 * first.
 */
public final class ReceivedCallReplyTask implements Runnable {
    public final VoIPService service;
    public final TLRPC$TL_error error;
    public final TLObject response;

    public ReceivedCallReplyTask(VoIPService service, TLRPC$TL_error error, TLObject response) {
        this.service = service;
        this.error = error;
        this.response = response;
    }

    @Override
    public final void run() {
        VoIPService.handleReceivedCallReply(this.service, this.error, this.response);
    }
}
