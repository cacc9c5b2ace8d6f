package org.telegram.tgnet;

/** Names a sticker set in a request: by id and access hash, or by short name. */
public abstract class TLRPC$InputStickerSet extends TLObject {
    /** a id, b access hash, c short name. */
    public long a;
    public long b;
    public String c;
}
