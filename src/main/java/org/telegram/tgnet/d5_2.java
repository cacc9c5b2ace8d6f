package org.telegram.tgnet;

/** An update the server pushes to the app (base of the TL_update... types). */
public class d5_2 extends TLObject {
}
