package org.telegram.tgnet;

/** Request: pass the call engine's signaling bytes to the other side. */
public class TLRPC$TL_phone_sendSignalingData extends TLObject {
    public long id;
    public byte[] data;
}
