/*
 * Stateless Runnable that calls ScreenCaptureConnection.stopService; the private constructor
 * leaves the shared INSTANCE as its only instance.
 */
package org.telegram.messenger.voip;

public final class ScreenCaptureStopTask implements Runnable {
    public static final ScreenCaptureStopTask INSTANCE = new ScreenCaptureStopTask();

    private ScreenCaptureStopTask() {
    }

    @Override
    public final void run() {
        ScreenCaptureConnection.stopService();
    }
}
