package org.telegram.tgnet;

/** A file on the server, here a sticker of a set. */
public class TLRPC$Document extends TLObject {
    public long id;
    /** The emoji the sticker stands for. */
    public String emoji;
}
