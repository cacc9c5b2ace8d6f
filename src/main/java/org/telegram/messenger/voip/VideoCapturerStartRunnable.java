/*
 * Runnable that calls the static VideoCapturerDevice.onCapturerStart with the device captured at
 * construction, each time it runs.
 */
package org.telegram.messenger.voip;

public final class VideoCapturerStartRunnable implements Runnable {
    public final VideoCapturerDevice device;

    public VideoCapturerStartRunnable(VideoCapturerDevice device) {
        this.device = device;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onCapturerStart(this.device);
    }
}
