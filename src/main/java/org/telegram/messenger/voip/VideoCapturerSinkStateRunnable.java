package org.telegram.messenger.voip;

/**
 * Captures a long and an int; the long comes first in both constructor and handler.
 */
public final class VideoCapturerSinkStateRunnable implements Runnable {
    public final VideoCapturerDevice device;
    public final long sinkId;
    public final int state;

    public VideoCapturerSinkStateRunnable(VideoCapturerDevice device, long sinkId, int state) {
        this.device = device;
        this.sinkId = sinkId;
        this.state = state;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onCapturerSinkState(this.device, this.sinkId, this.state);
    }
}
