package org.telegram.tgnet;

/** A sticker set's description. */
public class TLRPC$StickerSet extends TLObject {
    /** c archived; i id, j access hash, l short name. */
    public boolean c;
    public boolean installed;
    public long i;
    public long j;
    public String l;
    public String title;
}
