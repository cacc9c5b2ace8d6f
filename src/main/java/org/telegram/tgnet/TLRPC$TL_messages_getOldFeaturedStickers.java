package org.telegram.tgnet;

/** Asks for a page of the sticker sets that were featured before. */
public class TLRPC$TL_messages_getOldFeaturedStickers extends TLObject {
    public int offset;
    public int limit;
}
