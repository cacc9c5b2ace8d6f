package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Carries a follow-up Runnable along with the request; whether and when it runs is decided by
 * onCallbackRequestDone, not here.
 */
public final class VoIPServiceRequestDelegateC implements RequestDelegate {
    public final Runnable callback;
    public final VoIPService service;
    public final int value;

    public VoIPServiceRequestDelegateC(VoIPService service, int value, Runnable callback) {
        this.service = service;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onCallbackRequestDone(this.service, this.value, this.callback, response, error);
    }
}
