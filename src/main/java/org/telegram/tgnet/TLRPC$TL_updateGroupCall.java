package org.telegram.tgnet;

/** Update: the group call of a chat changed or ended. */
public class TLRPC$TL_updateGroupCall extends TLObject {
    public long chat_id;
    public TLGroupCall call;
}
