package org.telegram.tgnet;

/** A sticker set's description. */
public class TLRPC$StickerSet extends TLObject {
    /** Whether the set is archived. */
    public boolean c;
    /** Whether the set is installed on the account. */
    public boolean installed;
    /** The set's id. */
    public long i;
    /** The set's access hash. */
    public long j;
    /** The set's short name. */
    public String l;
    public String title;
}
