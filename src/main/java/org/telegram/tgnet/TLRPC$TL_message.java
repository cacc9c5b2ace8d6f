package org.telegram.tgnet;

/** A message in a channel (peerId), with its date in seconds and its view count. */
public class TLRPC$TL_message extends TLObject {
    public int id;
    public long peerId;
    public String message;
    public int date;
    public int views;
}
