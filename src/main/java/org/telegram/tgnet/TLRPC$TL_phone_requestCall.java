package org.telegram.tgnet;

/** Request: call the user; carries the hash of the caller's g_a. */
public class TLRPC$TL_phone_requestCall extends TLObject {
    public long user_id;
    public byte[] g_a_hash;
    public boolean video;
}
