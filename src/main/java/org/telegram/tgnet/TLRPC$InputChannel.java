package org.telegram.tgnet;


/** A channel as a request names it: a its id. */
public class TLRPC$InputChannel extends TLObject {
    public long a;
}
