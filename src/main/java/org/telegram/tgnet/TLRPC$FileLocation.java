package org.telegram.tgnet;


/** Where a file is stored on the server: data centre, volume, local id and secret. */
public class TLRPC$FileLocation extends TLObject {
    public int dc_id;
    public long volume_id;
    public int local_id;
    public long secret;
}
