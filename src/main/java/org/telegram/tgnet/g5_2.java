package org.telegram.tgnet;

/** A user: id, first and last name, username and phone, and the profile photo. */
public class g5_2 extends TLObject {
    public long a;
    public String b;
    public String c;
    public String d;
    public String f;
    public TLRPC$UserProfilePhoto photo;
}
