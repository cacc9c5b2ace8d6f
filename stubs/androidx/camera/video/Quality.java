package androidx.camera.video;

import android.util.Size;

/** Camera library replacement: a video quality, with its profile size (16:9). */
public final class Quality {
    public static final Quality SD = new Quality("SD", new Size(720, 480));
    public static final Quality HD = new Quality("HD", new Size(1280, 720));
    public static final Quality FHD = new Quality("FHD", new Size(1920, 1080));

    private final String mName;
    private final Size mProfileSize;

    private Quality(String name, Size profileSize) {
        mName = name;
        mProfileSize = profileSize;
    }

    public Size getProfileSize() {
        return mProfileSize;
    }

    @Override
    public String toString() {
        return mName;
    }
}
