package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Request callback that passes the captured service, then the response and the error, to
 * onIncomingDhConfig.
 */
public final class IncomingDhConfigDelegate implements RequestDelegate {
    public final VoIPService service;

    public IncomingDhConfigDelegate(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onIncomingDhConfig(this.service, response, error);
    }
}
