package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Pairs the int fixed when the request was sent with its later response, so onIntRequestDone
 * receives both together.
 */
public final class VoIPServiceRequestDelegateB implements RequestDelegate {
    public final VoIPService service;
    public final int value;

    public VoIPServiceRequestDelegateB(VoIPService service, int value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onIntRequestDone(this.service, this.value, response, error);
    }
}
