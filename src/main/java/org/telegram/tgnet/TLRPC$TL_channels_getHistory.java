package org.telegram.tgnet;

/** Request for a channel's latest messages, at most limit; the answer is a TLRPC$TL_messages_messages. */
public class TLRPC$TL_channels_getHistory extends TLObject {
    public long channelId;
    public int limit;
}
