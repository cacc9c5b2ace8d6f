package org.telegram.tgnet;

/** Names a sticker set in a request: by id and access hash, or by short name. */
public abstract class TLRPC$InputStickerSet extends TLObject {
    /** The set's id. */
    public long a;
    /** The set's access hash. */
    public long b;
    /** The set's short name. */
    public String c;
}
