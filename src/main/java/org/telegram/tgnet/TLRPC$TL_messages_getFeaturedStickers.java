package org.telegram.tgnet;

/** Asks for the featured sticker sets; hash is that of the sets the app has. */
public class TLRPC$TL_messages_getFeaturedStickers extends TLObject {
    public long hash;
}
