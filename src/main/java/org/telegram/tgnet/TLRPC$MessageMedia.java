package org.telegram.tgnet;


/** The media of a message: a photo, or none. */
public class TLRPC$MessageMedia extends TLObject {
    public TLRPC$TL_photo photo;
}
