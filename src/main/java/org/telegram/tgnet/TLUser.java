package org.telegram.tgnet;

/** A user: id, first and last name, username and phone, and the profile photo. */
public class TLUser extends TLObject {
    public long id;
    public String first_name;
    public String last_name;
    public String username;
    public String phone;
    public TLRPC$UserProfilePhoto photo;
}
