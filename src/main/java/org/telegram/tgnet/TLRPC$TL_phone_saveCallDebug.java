package org.telegram.tgnet;

/** Request: store the call engine's debug log of a finished call. */
public class TLRPC$TL_phone_saveCallDebug extends TLObject {
    public long id;
    public String debug;
}
