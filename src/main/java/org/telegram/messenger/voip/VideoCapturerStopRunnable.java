/*
 * Runnable whose run calls the static VideoCapturerDevice.onCapturerStop with the device it was
 * constructed with.
 */
package org.telegram.messenger.voip;

public final class VideoCapturerStopRunnable implements Runnable {
    public final VideoCapturerDevice device;

    public VideoCapturerStopRunnable(VideoCapturerDevice device) {
        this.device = device;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onCapturerStop(this.device);
    }
}
