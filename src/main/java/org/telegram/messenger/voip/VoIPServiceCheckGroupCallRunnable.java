/*
 * Freezes a checkGroupCall request together with a response and an error, so that a later run can
 * pass all three with the service to the static VoIPService.onCheckGroupCallResult.
 */
package org.telegram.messenger.voip;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_phone_checkGroupCall;
import org.telegram.tgnet.TLObject;

public final class VoIPServiceCheckGroupCallRunnable implements Runnable {
    public final TLRPC$TL_error error;
    public final TLObject response;
    public final TLRPC$TL_phone_checkGroupCall request;
    public final VoIPService service;

    public VoIPServiceCheckGroupCallRunnable(VoIPService service, TLObject response, TLRPC$TL_phone_checkGroupCall request, TLRPC$TL_error error) {
        this.service = service;
        this.response = response;
        this.request = request;
        this.error = error;
    }

    @Override
    public final void run() {
        // Response comes before request here, the reverse of the order used by
        // VoIPServiceCheckGroupCallDelegate.
        VoIPService.onCheckGroupCallResult(this.service, this.response, this.request, this.error);
    }
}
