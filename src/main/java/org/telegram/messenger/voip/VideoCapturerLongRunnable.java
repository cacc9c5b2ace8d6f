package org.telegram.messenger.voip;

/**
 * Captures a long and an int; the long comes first in both constructor and handler.
 */
public final class VideoCapturerLongRunnable implements Runnable {
    public final VideoCapturerDevice device;
    public final long id;
    public final int value;

    public VideoCapturerLongRunnable(VideoCapturerDevice device, long id, int value) {
        this.device = device;
        this.id = id;
        this.value = value;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onCapturerLongValue(this.device, this.id, this.value);
    }
}
