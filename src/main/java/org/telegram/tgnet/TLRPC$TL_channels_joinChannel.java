package org.telegram.tgnet;

/** Joins the account to a channel; the answer is a TLRPC$TL_messages_messages with the joined channel in chats. */
public class TLRPC$TL_channels_joinChannel extends TLObject {
    public long channelId;
}
