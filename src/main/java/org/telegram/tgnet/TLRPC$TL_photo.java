package org.telegram.tgnet;


import java.util.ArrayList;

/** A photo with its sizes. */
public class TLRPC$TL_photo extends TLObject {
    public long id;
    public ArrayList<TLPhotoSize> sizes = new ArrayList<>();
}
