package org.telegram.tgnet;

/** A sticker set named by its short name. */
public class TLRPC$TL_inputStickerSetShortName extends TLRPC$InputStickerSet {
}
