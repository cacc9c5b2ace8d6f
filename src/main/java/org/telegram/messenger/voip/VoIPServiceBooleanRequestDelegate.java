package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * The flag is fixed when the request is sent and delivered with its reply to onBooleanRequestDone.
 */
public final class VoIPServiceBooleanRequestDelegate implements RequestDelegate {
    public final boolean flag;
    public final VoIPService service;

    public VoIPServiceBooleanRequestDelegate(VoIPService service, boolean flag) {
        this.service = service;
        this.flag = flag;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onBooleanRequestDone(this.service, this.flag, response, error);
    }
}
