package org.telegram.tgnet;

/** A user's new profile photo (c), set at date b (seconds); d tells it was a previous photo. */
public class TLRPC$TL_updateUserPhoto extends d5_2 {
    public int b;
    public TLRPC$UserProfilePhoto c;
    public boolean d;
}
