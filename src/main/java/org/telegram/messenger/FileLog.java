package org.telegram.messenger;

import android.util.Log;

/** The app's log. */
public class FileLog {

    private static final String TAG = "messenger";

    public static void e(Throwable e) {
        Log.e(TAG, "error", e);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
