package org.telegram.tgnet;

/** Asks the server for a user's full profile. */
public class TLRPC$TL_users_getFullUser extends TLObject {
    public long id;
}
