package androidx.camera.core.impl;

import android.util.Size;

/** Camera library replacement: the stream a camera gives a use case (its resolution). */
public class StreamSpec {
    private final Size mResolution;

    public StreamSpec(Size resolution) {
        mResolution = resolution;
    }

    public Size getResolution() {
        return mResolution;
    }
}
