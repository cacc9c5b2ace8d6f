package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * The flag is fixed when the request is sent and delivered with its reply to onMuteReply.
 */
public final class MuteRequestDelegate implements RequestDelegate {
    public final boolean muted;
    public final VoIPService service;

    public MuteRequestDelegate(VoIPService service, boolean muted) {
        this.service = service;
        this.muted = muted;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onMuteReply(this.service, this.muted, response, error);
    }
}
