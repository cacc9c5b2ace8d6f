package org.telegram.tgnet;

import java.util.ArrayList;

/** Featured sticker sets (TLRPC$StickerSetCovered), the ids of the unread ones and their hash. */
public class TLRPC$TL_messages_featuredStickers extends TLObject {
    public ArrayList<TLRPC$StickerSetCovered> sets = new ArrayList<>();
    public ArrayList<Long> unread = new ArrayList<>();
    public long hash;
}
