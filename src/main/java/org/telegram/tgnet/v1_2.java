package org.telegram.tgnet;

/** Where a file lies on the server: data centre a, volume b, local id c, secret d. */
public class v1_2 extends TLObject {
    public int a;
    public long b;
    public int c;
    public long d;
}
