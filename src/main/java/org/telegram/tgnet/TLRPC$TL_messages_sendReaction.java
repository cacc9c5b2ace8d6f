package org.telegram.tgnet;

/** Adds the user's reaction to a message; answers the message as it now is. */
public class TLRPC$TL_messages_sendReaction extends TLObject {
    public long peer;
    public int msg_id;
    public String reaction;
}
