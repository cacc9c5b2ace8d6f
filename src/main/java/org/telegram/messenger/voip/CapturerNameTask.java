/*
 * Runnable that holds a VideoCapturerDevice and a String name, and gives both to the static
 * VideoCapturerDevice.onDeviceName when run.
 */
package org.telegram.messenger.voip;

public final class CapturerNameTask implements Runnable {
    public final VideoCapturerDevice device;
    public final String name;

    public CapturerNameTask(VideoCapturerDevice device, String name) {
        this.device = device;
        this.name = name;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onDeviceName(this.device, this.name);
    }
}
