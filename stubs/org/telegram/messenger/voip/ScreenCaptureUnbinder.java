package org.telegram.messenger.voip;

/** Stand-in for what follows the unbinding from the screen-capture service: nothing is left to let go. */
public class ScreenCaptureUnbinder {

    static void afterUnbind() {
    }
}
