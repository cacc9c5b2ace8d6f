package org.telegram.tgnet;

/** Marks a channel's messages up to maxId as read; the answer is a TLRPC$TL_boolTrue. */
public class TLRPC$TL_channels_readHistory extends TLObject {
    public long channelId;
    public int maxId;
}
