package org.telegram.tgnet;

/** Request: end the group call for everyone (admins only). */
public class TLRPC$TL_phone_discardGroupCall extends TLObject {
    public long call_id;
}
