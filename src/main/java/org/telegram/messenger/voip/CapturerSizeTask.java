/*
 * Runnable that captures a VideoCapturerDevice and a Point, passing both to
 * VideoCapturerDevice.onSizeChanged when run; the Point reference is stored as given.
 */
package org.telegram.messenger.voip;

import android.graphics.Point;

public final class CapturerSizeTask implements Runnable {
    public final VideoCapturerDevice device;
    public final Point point;

    public CapturerSizeTask(VideoCapturerDevice device, Point point) {
        this.device = device;
        this.point = point;
    }

    @Override
    public final void run() {
        VideoCapturerDevice.onSizeChanged(this.device, this.point);
    }
}
