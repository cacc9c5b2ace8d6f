package org.telegram.tgnet;

/** A user's new first and last name and username. */
public class TLRPC$TL_updateUserName extends TLUserUpdate {
    public String first_name;
    public String last_name;
    public String username;
}
