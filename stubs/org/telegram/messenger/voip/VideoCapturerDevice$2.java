package org.telegram.messenger.voip;

/** Stand-in for what follows the unbinding from the screen-capture service: nothing is left to let go. */
public class VideoCapturerDevice$2 {

    static void afterUnbind() {
    }
}
