package org.telegram.messenger.voip;

/**
 * Captures a long and a string at construction and passes them to the handler in that order.
 */
public final class VideoCapturerMessageRunnable implements Runnable {
    public final VideoCapturerDevice device;
    public final long sinkId;
    public final String message;

    public VideoCapturerMessageRunnable(VideoCapturerDevice device, long sinkId, String message) {
        this.device = device;
        this.sinkId = sinkId;
        this.message = message;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onCapturerMessage(this.device, this.sinkId, this.message);
    }
}
