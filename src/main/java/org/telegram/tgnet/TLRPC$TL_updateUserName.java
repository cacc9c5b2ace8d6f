package org.telegram.tgnet;

/** A user's new first and last name (b, c) and username (d). */
public class TLRPC$TL_updateUserName extends d5_2 {
    public String b;
    public String c;
    public String d;
}
