/*
 * Network reply callback that forwards each reply to the static VoIPService.onGroupCallReply,
 * along with the service and MessagesStorage given at construction.
 */
package org.telegram.messenger.voip;

import org.telegram.messenger.MessagesStorage;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

public final class GetGroupCallDelegate implements RequestDelegate {
    public final VoIPService service;
    public final MessagesStorage storage;

    public GetGroupCallDelegate(VoIPService service, MessagesStorage storage) {
        this.service = service;
        this.storage = storage;
    }

    /**
     * Response and error go on as received, without checking which one is set.
     */
    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onGroupCallReply(this.service, this.storage, response, error);
    }
}
