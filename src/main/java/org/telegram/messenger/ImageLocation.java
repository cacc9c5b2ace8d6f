package org.telegram.messenger;

import org.telegram.tgnet.TLRPC$TL_photo;
import org.telegram.tgnet.TLPhotoSize;

/** Where an image is: a size of a photo. */
public class ImageLocation {

    public TLPhotoSize photoSize;
    public TLRPC$TL_photo photo;

    public static ImageLocation getForPhoto(TLPhotoSize photoSize, TLRPC$TL_photo photo) {
        ImageLocation location = new ImageLocation();
        location.photoSize = photoSize;
        location.photo = photo;
        return location;
    }
}
