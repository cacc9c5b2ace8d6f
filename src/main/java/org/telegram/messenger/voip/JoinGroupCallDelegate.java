package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Pairs the int fixed when the request was sent with its later response, so onJoinReply
 * receives both together.
 */
public final class JoinGroupCallDelegate implements RequestDelegate {
    public final VoIPService service;
    public final int source;

    public JoinGroupCallDelegate(VoIPService service, int source) {
        this.service = service;
        this.source = source;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onJoinReply(this.service, this.source, response, error);
    }
}
