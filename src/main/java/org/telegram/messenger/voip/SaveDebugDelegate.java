package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Request callback that passes the captured service, then the response and the error, to
 * onSaveDebugReply.
 */
public final class SaveDebugDelegate implements RequestDelegate {
    public final VoIPService service;

    public SaveDebugDelegate(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onSaveDebugReply(this.service, response, error);
    }
}
