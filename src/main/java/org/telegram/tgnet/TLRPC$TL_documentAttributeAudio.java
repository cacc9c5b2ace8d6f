package org.telegram.tgnet;

/** What a music file says of itself: title, performer and length in seconds. */
public class TLRPC$TL_documentAttributeAudio extends TLObject {
    public String title;
    public String performer;
    public int duration;
}
