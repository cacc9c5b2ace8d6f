/*
 * Runnable that calls the static VideoCapturerDevice.onCapturerFrame with the device captured at
 * construction, each time it runs.
 */
package org.telegram.messenger.voip;

public final class VideoCapturerFrameRunnable implements Runnable {
    public final VideoCapturerDevice device;

    public VideoCapturerFrameRunnable(VideoCapturerDevice device) {
        this.device = device;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onCapturerFrame(this.device);
    }
}
