package org.telegram.tgnet;


/** Asks who reacted to a message with the reaction. */
public class TLRPC$TL_messages_getMessageReactionsList extends TLObject {
    public long peer;
    public int id;
    public String reaction;
}
