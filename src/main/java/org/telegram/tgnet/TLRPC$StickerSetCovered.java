package org.telegram.tgnet;

import java.util.ArrayList;

/** A sticker set as a list shows it: the set and its stickers, or only its cover sticker. */
public class TLRPC$StickerSetCovered extends TLObject {
    public TLRPC$StickerSet a;
    /** The stickers (TLRPC$Document); may be empty. */
    public ArrayList<TLRPC$Document> b = new ArrayList<>();
    /** The cover sticker, when b is empty. */
    public TLRPC$Document c;
}
