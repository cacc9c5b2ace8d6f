package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Request callback that passes the captured service, then the response and the error in that
 * order, to onServiceResponse.
 */
public final class ServiceDelegate implements RequestDelegate {
    public final VoIPService service;

    public ServiceDelegate(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onServiceResponse(this.service, response, error);
    }
}
