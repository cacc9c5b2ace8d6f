package org.telegram.tgnet;

/** Joins the account to a channel; the answer is a TLRPC$TL_updates with the joined channel. */
public class TLRPC$TL_channels_joinChannel extends TLObject {
    public long channelId;
}
