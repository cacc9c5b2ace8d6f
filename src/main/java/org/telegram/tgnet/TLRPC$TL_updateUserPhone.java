package org.telegram.tgnet;

/** A user's new phone number (b). */
public class TLRPC$TL_updateUserPhone extends d5_2 {
    public String b;
}
