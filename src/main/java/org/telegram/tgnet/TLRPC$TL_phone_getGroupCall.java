package org.telegram.tgnet;

/** Request: the current group call of a chat. */
public class TLRPC$TL_phone_getGroupCall extends TLObject {
    public long chat_id;
}
