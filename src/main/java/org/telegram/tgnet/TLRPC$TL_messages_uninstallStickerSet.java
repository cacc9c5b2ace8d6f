package org.telegram.tgnet;

/** Removes a sticker set from the account. */
public class TLRPC$TL_messages_uninstallStickerSet extends TLObject {
    public TLRPC$InputStickerSet stickerset;
}
