package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Carries a follow-up Runnable along with the request; whether and when it runs is decided by
 * onLeaveReply, not here.
 */
public final class LeaveGroupCallDelegate implements RequestDelegate {
    public final Runnable callback;
    public final VoIPService service;
    public final int source;

    public LeaveGroupCallDelegate(VoIPService service, int source, Runnable callback) {
        this.service = service;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onLeaveReply(this.service, this.source, this.callback, response, error);
    }
}
