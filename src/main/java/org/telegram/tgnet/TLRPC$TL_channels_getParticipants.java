package org.telegram.tgnet;

/** Asks a page of a channel's members; the answer is a TLRPC$TL_contacts_found. */
public class TLRPC$TL_channels_getParticipants extends TLObject {
    public long channelId;
    public int offset;
    public int limit;
}
