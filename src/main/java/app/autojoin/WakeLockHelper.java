/*
 * Keeps at most one partial wake lock in a static field: acquiring releases any lock already held
 * before creating and acquiring a new one with no timeout, and the lock stays held until
 * releaseWakeLock releases it and clears the field.
 */
package app.autojoin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

/** Holds one partial wake lock at a time. */
public abstract class WakeLockHelper {
    private static PowerManager.WakeLock wakeLock;

    @SuppressLint("InvalidWakeLockTag")
    public static void acquireWakeLock(Context context) {
        if (wakeLock != null) {
            wakeLock.release();
        }

        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");

        wakeLock.acquire();
    }

    public static void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
        }

        wakeLock = null;
    }
}
