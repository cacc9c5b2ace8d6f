package org.telegram.tgnet;

/** Names a sticker set in a request: by id and access hash, or by short name. */
public abstract class TLRPC$InputStickerSet extends TLObject {
    public long id;
    public long access_hash;
    public String short_name;
}
