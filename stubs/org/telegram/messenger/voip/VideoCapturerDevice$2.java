package org.telegram.messenger.voip;

/** Stand-in for what follows the unbinding from the screen-capture service: the screen capturer is let go. */
public class VideoCapturerDevice$2 {

    static void afterUnbind() {
        VideoCapturerDevice.screenCapturer = null;
    }
}
