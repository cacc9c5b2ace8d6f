package org.telegram.tgnet;

/** Answer to getDhConfig: the prime p (big-endian bytes) and the generator g. */
public class TLRPC$TL_messages_dhConfig extends TLObject {
    public int g;
    public byte[] p;
}
