package org.telegram.tgnet;

import java.util.ArrayList;

/** A sticker set with its stickers. */
public class TLRPC$TL_messages_stickerSet extends TLObject {
    public TLRPC$StickerSet set;
    /** The stickers (TLRPC$Document). */
    public ArrayList<TLRPC$Document> documents = new ArrayList<>();
}
