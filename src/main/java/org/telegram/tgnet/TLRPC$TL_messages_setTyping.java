package org.telegram.tgnet;

/** Tells the chat that the user is typing (action 0) or stopped (action 1). */
public class TLRPC$TL_messages_setTyping extends TLObject {
    public long peer;
    public int action;
}
