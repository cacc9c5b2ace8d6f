package org.telegram.tgnet;


/** A size of a photo: its type letter, width, height and where the file is. */
public class TLPhotoSize extends TLObject {
    public String type;
    public int w;
    public int h;
    public TLRPC$FileLocation location;
}
