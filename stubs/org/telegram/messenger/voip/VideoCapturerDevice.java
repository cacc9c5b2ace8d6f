package org.telegram.messenger.voip;

import android.graphics.Point;

import org.telegram.messenger.AndroidUtilities;

/** Stand-in for the camera and screen capture device of a call's video: a virtual camera reporting on the UI thread. */
public class VideoCapturerDevice {

    final boolean screencast;
    boolean front = true;
    boolean capturing;
    final Point size = new Point();
    int frames;
    /** The call engine its frames go to. */
    CallEngine engine;

    public VideoCapturerDevice(boolean screencast) {
        this.screencast = screencast;
    }

    public void startCapturing() {
        AndroidUtilities.runOnUIThread(new VideoCapturerStartRunnable(this));
    }

    public void stopCapturing() {
        AndroidUtilities.runOnUIThread(new VideoCapturerStopRunnable(this));
    }

    public void switchCamera(boolean front) {
        AndroidUtilities.runOnUIThread(new CameraSwitchTask(this, front));
    }

    public boolean isFrontFace() {
        return front;
    }

    public void setFocusPoint(Point point) {
        AndroidUtilities.runOnUIThread(new CapturerFocusTask(this, point));
    }

    /** Keeps drawing frames with no surface on screen (the app in the background). */
    public static void setOfflineRendering(boolean offline) {
        AndroidUtilities.runOnUIThread(new OfflineRenderingTask(offline));
    }

    /**
     * No camera or screen is opened. Frames are ticks posted on the UI thread at a fixed size:
     * 1280x720, or 1080x1920 for screen capture.
     */
    static void onCapturerStart(VideoCapturerDevice d) {
        if (d.capturing) {
            return;
        }
        d.capturing = true;
        if (d.screencast) {
            ScreenCaptureConnection.bound = true;
        }
        AndroidUtilities.runOnUIThread(new CapturerNameTask(d, d.screencast ? "screen" : d.front ? "front" : "back"));
        AndroidUtilities.runOnUIThread(new CapturerSizeTask(d, d.screencast ? new Point(1080, 1920) : new Point(1280, 720)));
        AndroidUtilities.runOnUIThread(new VideoCapturerRotationRunnable(d, d.screencast ? 0 : 90));
        AndroidUtilities.runOnUIThread(new VideoCapturerSinkStateRunnable(d, System.identityHashCode(d), 1));
        AndroidUtilities.runOnUIThread(new VideoCapturerFrameRunnable(d));
    }

    static void onCapturerStop(VideoCapturerDevice d) {
        if (!d.capturing) {
            return;
        }
        d.capturing = false;
        AndroidUtilities.runOnUIThread(new VideoCapturerMessageRunnable(d, System.identityHashCode(d), "stopped after " + d.frames + " frames"));
        if (d.screencast) {
            AndroidUtilities.runOnUIThread(ScreenCaptureStopTask.INSTANCE);
        }
    }

    static void applyFrontFace(VideoCapturerDevice d, boolean front) {
        if (d.screencast || d.front == front) {
            return;
        }
        // Only the reported name changes. No camera is reopened, and the frame size stays as it
        // was.
        d.front = front;
        if (d.capturing) {
            AndroidUtilities.runOnUIThread(new CapturerNameTask(d, front ? "front" : "back"));
        }
    }

    /** The device's name, focus point, rotation and sink reports: the stand-in keeps only size and frame count. */
    static void onDeviceName(VideoCapturerDevice d, String name) {
    }

    static void onSizeChanged(VideoCapturerDevice d, Point point) {
        d.size.set(point.x, point.y);
    }

    static void onFocusPointChanged(VideoCapturerDevice d, Point point) {
    }

    /** About 30 frames a second while capturing, at the size it started with. */
    static void onCapturerFrame(VideoCapturerDevice d) {
        if (d.capturing) {
            d.frames++;
            d.engine.onVideoFrame(d.size);
            AndroidUtilities.runOnUIThread(new VideoCapturerFrameRunnable(d), 1000 / 30);
        }
    }

    static void onCapturerRotation(VideoCapturerDevice d, int rotation) {
    }

    static void onCapturerSinkState(VideoCapturerDevice d, long sinkId, int state) {
    }

    static void onCapturerMessage(VideoCapturerDevice d, long sinkId, String message) {
    }
}
