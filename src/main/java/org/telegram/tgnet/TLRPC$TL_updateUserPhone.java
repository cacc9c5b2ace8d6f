package org.telegram.tgnet;

/** A user's new phone number. */
public class TLRPC$TL_updateUserPhone extends TLUserUpdate {
    public String phone;
}
