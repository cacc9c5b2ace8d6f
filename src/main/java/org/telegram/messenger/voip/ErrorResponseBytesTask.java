package org.telegram.messenger.voip;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * The argument order is error, response, then bytes, matching handleBytesResponse. The byte array
 * is stored and passed by reference, so changes made to it before run are visible.
 */
public final class ErrorResponseBytesTask implements Runnable {
    public final VoIPService service;
    public final TLRPC$TL_error error;
    public final TLObject response;
    public final byte[] bytes;

    public ErrorResponseBytesTask(VoIPService service, TLRPC$TL_error error, TLObject response, byte[] bytes) {
        this.service = service;
        this.error = error;
        this.response = response;
        this.bytes = bytes;
    }

    @Override
    public final void run() {
        VoIPService.handleBytesResponse(this.service, this.error, this.response, this.bytes);
    }
}
