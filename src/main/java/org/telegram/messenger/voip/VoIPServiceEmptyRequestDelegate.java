package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Binds no service and holds no state, so one shared INSTANCE handles every reply through
 * onEmptyRequestDone.
 */
public final class VoIPServiceEmptyRequestDelegate implements RequestDelegate {
    public static final VoIPServiceEmptyRequestDelegate INSTANCE = new VoIPServiceEmptyRequestDelegate();

    private VoIPServiceEmptyRequestDelegate() {}

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onEmptyRequestDone(response, error);
    }
}
