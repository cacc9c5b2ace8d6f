package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * The byte array is held by reference, so changes to it before the reply arrives reach the
 * handler.
 */
public final class ConfirmCallDelegate implements RequestDelegate {
    public final byte[] key;
    public final VoIPService service;

    public ConfirmCallDelegate(VoIPService service, byte[] key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onConfirmCallReply(this.service, this.key, response, error);
    }
}
