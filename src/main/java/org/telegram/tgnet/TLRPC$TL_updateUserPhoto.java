package org.telegram.tgnet;

/** A user's new profile photo (c), set at date b (seconds); d tells it was a previous photo; a is the user id. */
public class TLRPC$TL_updateUserPhoto extends d5_2 {
    public long a;
    public int b;
    public TLRPC$UserProfilePhoto c;
    public boolean d;
}
