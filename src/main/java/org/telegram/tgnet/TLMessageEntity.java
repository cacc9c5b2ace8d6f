package org.telegram.tgnet;


/** A marked span of a message text: its offset, length and kind (mention, hashtag, url). */
public class TLMessageEntity extends TLObject {
    public int offset;
    public int length;
    public String type;
}
