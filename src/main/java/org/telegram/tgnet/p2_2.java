package org.telegram.tgnet;

/** Request for a channel's latest messages (a = channel id, b = limit); the answer is a TLRPC$TL_messages_messages. */
public class p2_2 extends TLObject {
    public long a;
    public int b;
}
