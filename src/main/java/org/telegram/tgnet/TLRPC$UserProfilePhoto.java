package org.telegram.tgnet;

/** A user's profile photo: the small (d) and big (e) file locations. */
public class TLRPC$UserProfilePhoto extends TLObject {
    public v1_2 d;
    public v1_2 e;
}
