package androidx.camera.video;

import android.util.Size;

/** Camera library replacement: a video quality, with its profile size (16:9). */
public enum Quality {
    SD(new Size(720, 480)),
    HD(new Size(1280, 720)),
    FHD(new Size(1920, 1080));

    private final Size mProfileSize;

    Quality(Size profileSize) {
        mProfileSize = profileSize;
    }

    public Size getProfileSize() {
        return mProfileSize;
    }
}
