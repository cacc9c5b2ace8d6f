/*
 * Holds a set's archived and installed flags, its identifiers and its display title.
 */
package org.telegram.tgnet;

/** A sticker set's description. */
public class TLRPC$StickerSet extends TLObject {
    public boolean archived;
    public boolean installed;
    public long id;
    public long access_hash;
    public String short_name;
    public String title;
}
