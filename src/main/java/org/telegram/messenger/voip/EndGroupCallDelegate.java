package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Request callback that passes the captured service, then the response and the error, to
 * onEndGroupCallReply.
 */
public final class EndGroupCallDelegate implements RequestDelegate {
    public final VoIPService service;

    public EndGroupCallDelegate(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onEndGroupCallReply(this.service, response, error);
    }
}
