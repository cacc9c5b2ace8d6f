package org.telegram.tgnet;

/** A user's full profile: the user and the text about them. */
public class TLRPC$TL_users_userFull extends TLObject {
    public g5_2 user;
    public String about;
}
