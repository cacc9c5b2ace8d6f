package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * The byte array is held by reference, so changes to it before the reply arrives reach the
 * handler.
 */
public final class VoIPServiceBytesRequestDelegate implements RequestDelegate {
    public final byte[] data;
    public final VoIPService service;

    public VoIPServiceBytesRequestDelegate(VoIPService service, byte[] data) {
        this.service = service;
        this.data = data;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onBytesRequestDone(this.service, this.data, response, error);
    }
}
