package org.telegram.tgnet;


/** A secret chat: a its id, b the user on the other side. */
public class r1_2 extends TLObject {
    public int a;
    public long b;
}
