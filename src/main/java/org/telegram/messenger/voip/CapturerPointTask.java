package org.telegram.messenger.voip;

import android.graphics.Point;

/**
 * Keeps the device and the point it was built with. onPointChanged gets that same Point reference,
 * not a copy, when run.
 */
public final class CapturerPointTask implements Runnable {
    public final VideoCapturerDevice device;
    public final Point point;

    public CapturerPointTask(VideoCapturerDevice device, Point point) {
        this.device = device;
        this.point = point;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onPointChanged(this.device, this.point);
    }
}
