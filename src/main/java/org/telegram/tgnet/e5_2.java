package org.telegram.tgnet;

/** Request for a channel's full info (a = channel id); the answer is a TLRPC$TL_messages_chatFull. */
public class e5_2 extends TLObject {
    public long a;
}
