package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Stateless, so a single shared instance is reused. Every response and error goes unchanged to
 * onDeclineIncomingCallResponse.
 */
public final class DeclineCallDelegate implements RequestDelegate {
    public static final DeclineCallDelegate INSTANCE = new DeclineCallDelegate();

    private DeclineCallDelegate() {
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onDeclineIncomingCallResponse(response, error);
    }
}
