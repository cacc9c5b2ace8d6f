package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Forwards the response and error together to onCallReply; this class passes both exactly as
 * received and checks neither.
 */
public final class AcceptCallDelegate implements RequestDelegate {
    public final VoIPService service;

    public AcceptCallDelegate(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onCallReply(this.service, response, error);
    }
}
