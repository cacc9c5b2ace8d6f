package org.telegram.tgnet;

/** Saves the peer the user sends as in a chat. */
public class TLRPC$TL_messages_saveDefaultSendAs extends TLObject {
    public long peer;
    public long send_as;
}
