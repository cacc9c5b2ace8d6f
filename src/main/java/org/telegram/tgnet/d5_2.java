package org.telegram.tgnet;

/** An update the server pushes to the app (base of the TL_update... types); a is the user id. */
public class d5_2 extends TLObject {
    public long a;
}
