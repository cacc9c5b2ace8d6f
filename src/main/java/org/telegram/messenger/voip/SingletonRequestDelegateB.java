package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Stateless, so a single shared instance is reused. Every response and error goes unchanged to
 * onDeclineIncomingCallResponse.
 */
public final class SingletonRequestDelegateB implements RequestDelegate {
    public static final SingletonRequestDelegateB INSTANCE = new SingletonRequestDelegateB();

    private SingletonRequestDelegateB() {
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onDeclineIncomingCallResponse(response, error);
    }
}
