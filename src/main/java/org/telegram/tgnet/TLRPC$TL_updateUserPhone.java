package org.telegram.tgnet;

/** A user's new phone number (b); a is the user id. */
public class TLRPC$TL_updateUserPhone extends d5_2 {
    public long a;
    public String b;
}
