package org.telegram.tgnet;


/** Sends a text message. */
public class TLRPC$TL_messages_sendMessage extends TLObject {
    public long peer;
    public String message;
}
