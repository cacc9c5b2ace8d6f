package org.telegram.tgnet;

/** Request: accept an incoming call with the callee's g_b. */
public class TLRPC$TL_phone_acceptCall extends TLObject {
    public long id;
    public byte[] g_b;
}
