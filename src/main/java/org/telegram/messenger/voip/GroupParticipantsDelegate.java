package org.telegram.messenger.voip;

import org.telegram.messenger.MessagesStorage;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Same fields as GetGroupCallDelegate, but replies go to onParticipantsReply
 * instead, so the two classes are not interchangeable.
 */
public final class GroupParticipantsDelegate implements RequestDelegate {
    public final VoIPService service;
    public final MessagesStorage storage;

    public GroupParticipantsDelegate(VoIPService service, MessagesStorage storage) {
        this.service = service;
        this.storage = storage;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error) {
        VoIPService.onParticipantsReply(this.service, this.storage, response, error);
    }
}
