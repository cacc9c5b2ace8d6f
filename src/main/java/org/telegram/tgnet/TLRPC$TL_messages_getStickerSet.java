package org.telegram.tgnet;

/** Asks for one sticker set with its stickers. */
public class TLRPC$TL_messages_getStickerSet extends TLObject {
    public TLRPC$InputStickerSet stickerset;
}
