package org.telegram.tgnet;

/** Installs a sticker set on the account. */
public class TLRPC$TL_messages_installStickerSet extends TLObject {
    public TLRPC$InputStickerSet stickerset;
}
