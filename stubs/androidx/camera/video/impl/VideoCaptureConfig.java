package androidx.camera.video.impl;

import androidx.camera.video.VideoOutput;

/** Camera library replacement: a VideoCapture's config (its video output). */
public final class VideoCaptureConfig<T extends VideoOutput> {
    private final T mVideoOutput;

    public VideoCaptureConfig(T videoOutput) {
        mVideoOutput = videoOutput;
    }

    public T getVideoOutput() {
        return mVideoOutput;
    }
}
