package data;

import org.telegram.tgnet.TLRPC$InputStickerSet;

/** What a request asks for: a sticker set. */
public class RequestInfo {
    public TLRPC$InputStickerSet stickerSet;
}
