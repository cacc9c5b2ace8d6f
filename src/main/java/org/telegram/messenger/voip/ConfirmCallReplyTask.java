package org.telegram.messenger.voip;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * The argument order is error, response, then key, matching handleConfirmCallReply. The key's byte
 * array is stored and passed by reference, so changes made to it before run are visible.
 */
public final class ConfirmCallReplyTask implements Runnable {
    public final VoIPService service;
    public final TLRPC$TL_error error;
    public final TLObject response;
    public final byte[] key;

    public ConfirmCallReplyTask(VoIPService service, TLRPC$TL_error error, TLObject response, byte[] key) {
        this.service = service;
        this.error = error;
        this.response = response;
        this.key = key;
    }

    @Override
    public final void run() {
        VoIPService.handleConfirmCallReply(this.service, this.error, this.response, this.key);
    }
}
