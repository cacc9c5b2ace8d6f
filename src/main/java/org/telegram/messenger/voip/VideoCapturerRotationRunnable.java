package org.telegram.messenger.voip;

/**
 * Binds a capturer device and an int, both fixed when the task is built.
 */
public final class VideoCapturerRotationRunnable implements Runnable {
    public final VideoCapturerDevice device;
    public final int rotation;

    public VideoCapturerRotationRunnable(VideoCapturerDevice device, int rotation) {
        this.device = device;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onCapturerRotation(this.device, this.rotation);
    }
}
