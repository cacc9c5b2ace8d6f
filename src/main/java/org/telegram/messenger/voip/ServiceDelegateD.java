package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Request callback that passes the captured service, then the response and the error, to
 * processResponse.
 */
public final class ServiceDelegateD implements RequestDelegate {
    public final VoIPService service;

    public ServiceDelegateD(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.processResponse(this.service, response, error);
    }
}
