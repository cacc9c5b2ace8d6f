package org.telegram.tgnet;


/** How many messages a request changed. */
public class TLRPC$TL_messages_affectedMessages extends TLObject {
    public int pts_count;
}
