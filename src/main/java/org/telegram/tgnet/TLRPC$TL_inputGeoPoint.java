package org.telegram.tgnet;

/** A point on the earth sent to the server: latitude and longitude in degrees. */
public class TLRPC$TL_inputGeoPoint extends TLObject {
    public double lat;
    public double _long;
}
