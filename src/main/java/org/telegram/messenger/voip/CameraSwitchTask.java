/*
 * Runnable that captures a VideoCapturerDevice and a boolean flag, then passes both unchanged to
 * VideoCapturerDevice.applyFrontFace when run.
 */
package org.telegram.messenger.voip;

public final class CameraSwitchTask implements Runnable {
    public final VideoCapturerDevice device;
    public final boolean front;

    public CameraSwitchTask(VideoCapturerDevice device, boolean front) {
        this.device = device;
        this.front = front;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.applyFrontFace(this.device, this.front);
    }
}
