package org.telegram.messenger.voip;

import org.telegram.messenger.AndroidUtilities;

/** Stand-in for the screen-capture service connection: stopping the share unbinds from it. */
public class ScreenCaptureConnection {

    static boolean bound;

    static void stopService() {
        if (bound) {
            bound = false;
            AndroidUtilities.runOnUIThread(AfterUnbindTask.INSTANCE);
        }
    }
}
