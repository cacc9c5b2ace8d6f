package org.telegram.messenger.voip;

/**
 * Captures a long and a string at construction and passes them to the handler in that order.
 */
public final class VideoCapturerStringRunnable implements Runnable {
    public final VideoCapturerDevice device;
    public final long id;
    public final String text;

    public VideoCapturerStringRunnable(VideoCapturerDevice device, long id, String text) {
        this.device = device;
        this.id = id;
        this.text = text;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onCapturerStringValue(this.device, this.id, this.text);
    }
}
