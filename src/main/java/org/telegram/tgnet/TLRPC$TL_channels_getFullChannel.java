package org.telegram.tgnet;

/** Request for a channel's full info; the answer is a TLRPC$TL_messages_chatFull. */
public class TLRPC$TL_channels_getFullChannel extends TLObject {
    public long channelId;
}
