package org.telegram.tgnet;

/** A user's full profile: the user and the text about them. */
public class TLRPC$TL_users_userFull extends TLObject {
    public TLUser user;
    public String about;
}
