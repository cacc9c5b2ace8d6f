package org.telegram.messenger.voip;

/**
 * Binds a capturer device and an int, both fixed when the task is built.
 */
public final class VideoCapturerIntRunnable implements Runnable {
    public final VideoCapturerDevice device;
    public final int value;

    public VideoCapturerIntRunnable(VideoCapturerDevice device, int value) {
        this.device = device;
        this.value = value;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onCapturerIntValue(this.device, this.value);
    }
}
