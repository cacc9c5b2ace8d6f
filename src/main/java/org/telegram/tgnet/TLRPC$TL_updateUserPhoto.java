package org.telegram.tgnet;

/** A user's new profile photo, set at date (seconds); previous tells it was a previous photo. */
public class TLRPC$TL_updateUserPhoto extends TLUserUpdate {
    public int date;
    public TLRPC$UserProfilePhoto photo;
    public boolean previous;
}
