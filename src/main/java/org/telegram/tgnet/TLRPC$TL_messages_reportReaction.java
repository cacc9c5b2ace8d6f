package org.telegram.tgnet;

/** Reports a user's reaction to a message, with a reason. */
public class TLRPC$TL_messages_reportReaction extends TLObject {
    public long peer;
    public int id;
    public long reaction_peer;
    public String reason;
}
