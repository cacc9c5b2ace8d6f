/*
 * Reply callback that keeps the TL_phone_checkGroupCall request it was created for and forwards
 * it, with the service, response and error, to the static VoIPService.onCheckGroupCallDone.
 */
package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_phone_checkGroupCall;
import org.telegram.tgnet.TLObject;

public final class VoIPServiceCheckGroupCallDelegate implements RequestDelegate {
    public final TLRPC$TL_phone_checkGroupCall request;
    public final VoIPService service;

    public VoIPServiceCheckGroupCallDelegate(VoIPService service, TLRPC$TL_phone_checkGroupCall request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        // Argument order here is service, request, response, error.
        VoIPService.onCheckGroupCallDone(this.service, this.request, response, error);
    }
}
