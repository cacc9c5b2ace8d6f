package org.telegram.tgnet;

/** A covered sticker set. */
public class TLRPC$TL_stickerSetCovered extends TLRPC$StickerSetCovered {
}
