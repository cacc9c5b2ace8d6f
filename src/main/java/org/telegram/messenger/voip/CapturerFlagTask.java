package org.telegram.messenger.voip;

/**
 * Carries one boolean, fixed at construction, into applyFrontFace for the captured device.
 */
public final class CapturerFlagTask implements Runnable {
    public final VideoCapturerDevice device;
    public final boolean flag;

    public CapturerFlagTask(VideoCapturerDevice device, boolean flag) {
        this.device = device;
        this.flag = flag;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.applyFrontFace(this.device, this.flag);
    }
}
