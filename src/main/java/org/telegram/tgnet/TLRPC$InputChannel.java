package org.telegram.tgnet;


/** A channel as a request names it. */
public class TLRPC$InputChannel extends TLObject {
    public long channel_id;
}
