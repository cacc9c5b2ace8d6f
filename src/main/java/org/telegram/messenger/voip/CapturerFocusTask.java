package org.telegram.messenger.voip;

import android.graphics.Point;

/**
 * Keeps the device and the point it was built with. onFocusPointChanged gets that same Point
 * reference, not a copy, when run.
 */
public final class CapturerFocusTask implements Runnable {
    public final VideoCapturerDevice device;
    public final Point point;

    public CapturerFocusTask(VideoCapturerDevice device, Point point) {
        this.device = device;
        this.point = point;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onFocusPointChanged(this.device, this.point);
    }
}
