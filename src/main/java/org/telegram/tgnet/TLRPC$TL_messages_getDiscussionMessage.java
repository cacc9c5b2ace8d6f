package org.telegram.tgnet;


/** Asks for the discussion thread of a channel post. */
public class TLRPC$TL_messages_getDiscussionMessage extends TLObject {
    public long peer;
    public int msg_id;
}
