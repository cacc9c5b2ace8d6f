package org.telegram.ui.Components;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;

/**
 * A gated repeating task: every interval ms, while d() allows it, it posts the notification
 * `reason` on the global NotificationCenter, at most count times (count <= 0: no limit).
 */
public class qk0 implements Runnable {

    public final int reason;
    public final long interval;
    public final int count;
    /** How many times the notification has been posted. */
    public int runs;
    private boolean started;

    public qk0(int reason, long interval, int count) {
        this.reason = reason;
        this.interval = interval;
        this.count = count;
    }

    /** Whether the task may run now. */
    public boolean d() {
        return true;
    }

    public void start() {
        if (!started) {
            started = true;
            AndroidUtilities.runOnUIThread(this, interval);
        }
    }

    public void stop() {
        started = false;
        AndroidUtilities.cancelRunOnUIThread(this);
    }

    @Override
    public void run() {
        if (!started) {
            return;
        }
        if (d()) {
            runs++;
            NotificationCenter.getGlobalInstance().postNotificationName(reason);
        }
        if (count <= 0 || runs < count) {
            AndroidUtilities.runOnUIThread(this, interval);
        } else {
            started = false;
        }
    }
}
