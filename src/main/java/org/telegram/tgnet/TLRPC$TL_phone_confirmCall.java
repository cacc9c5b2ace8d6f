package org.telegram.tgnet;

/** Request: the caller reveals g_a and the key fingerprint once the callee accepted. */
public class TLRPC$TL_phone_confirmCall extends TLObject {
    public long id;
    public byte[] g_a;
    public long key_fingerprint;
}
