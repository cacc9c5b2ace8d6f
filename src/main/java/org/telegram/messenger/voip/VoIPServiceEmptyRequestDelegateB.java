package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Stateless shared INSTANCE; differs from VoIPServiceEmptyRequestDelegate only in calling
 * onSilentRequestDone.
 */
public final class VoIPServiceEmptyRequestDelegateB implements RequestDelegate {
    public static final VoIPServiceEmptyRequestDelegateB INSTANCE = new VoIPServiceEmptyRequestDelegateB();

    private VoIPServiceEmptyRequestDelegateB() {}

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onSilentRequestDone(response, error);
    }
}
