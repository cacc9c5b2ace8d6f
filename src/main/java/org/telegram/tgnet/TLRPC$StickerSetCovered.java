package org.telegram.tgnet;

import java.util.ArrayList;

/** A sticker set as a list shows it: the set and its stickers, or only its cover sticker. */
public class TLRPC$StickerSetCovered extends TLObject {
    public TLRPC$StickerSet set;
    /** The stickers (TLRPC$Document); may be empty. */
    public ArrayList<TLRPC$Document> documents = new ArrayList<>();
    /** The cover sticker, when documents is empty. */
    public TLRPC$Document cover;
}
