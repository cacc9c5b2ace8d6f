package org.telegram.tgnet;

/** A sticker set named by its id and access hash. */
public class TLRPC$TL_inputStickerSetID extends TLRPC$InputStickerSet {
}
