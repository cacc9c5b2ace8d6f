package androidx.camera.video.impl;

import androidx.camera.video.VideoOutput;

/** Camera library replacement: a VideoCapture's config (its video output). */
public final class VideoCaptureConfig<T extends VideoOutput> {
    public final T videoOutput;

    public VideoCaptureConfig(T videoOutput) {
        this.videoOutput = videoOutput;
    }
}
