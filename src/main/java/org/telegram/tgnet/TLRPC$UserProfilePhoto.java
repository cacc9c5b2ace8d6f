package org.telegram.tgnet;

/** A user's profile photo: the small and big file locations. */
public class TLRPC$UserProfilePhoto extends TLObject {
    public TLRPC$FileLocation photo_small;
    public TLRPC$FileLocation photo_big;
}
