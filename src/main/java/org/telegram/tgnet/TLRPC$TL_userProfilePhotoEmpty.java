package org.telegram.tgnet;

/** No profile photo. */
public class TLRPC$TL_userProfilePhotoEmpty extends TLRPC$UserProfilePhoto {
}
