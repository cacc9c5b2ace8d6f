package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Forwards the response and error together to onRequestDone; this class passes both exactly as
 * received and checks neither.
 */
public final class VoIPServiceRequestDelegateA implements RequestDelegate {
    public final VoIPService service;

    public VoIPServiceRequestDelegateA(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onRequestDone(this.service, response, error);
    }
}
