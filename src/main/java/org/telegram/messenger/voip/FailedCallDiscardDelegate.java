package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Holds no state, so one shared instance serves every request. Each response and error goes
 * straight to onConfirmPhoneCallFailedResponse.
 */
public final class FailedCallDiscardDelegate implements RequestDelegate {
    public static final FailedCallDiscardDelegate INSTANCE = new FailedCallDiscardDelegate();

    private FailedCallDiscardDelegate() {
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onConfirmPhoneCallFailedResponse(response, error);
    }
}
