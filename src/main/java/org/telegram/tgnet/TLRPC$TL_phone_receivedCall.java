package org.telegram.tgnet;

/** Request: tell the server that the incoming call reached this device and is ringing. */
public class TLRPC$TL_phone_receivedCall extends TLObject {
    public long id;
}
