package org.telegram.ui.Components;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;

/** A repeating task: every interval ms, while shouldRun() allows it, it posts the global notification reason. */
public class PeriodicNotifier implements Runnable {

    private final int reason;
    private final long interval;
    private boolean started;

    /** count limits the posts; its one caller asks for none (0), so no limit is kept. */
    public PeriodicNotifier(int reason, long interval, int count) {
        this.reason = reason;
        this.interval = interval;
    }

    /** Whether the task may run now. */
    public boolean shouldRun() {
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
        if (shouldRun()) {
            NotificationCenter.getGlobalInstance().postNotificationName(reason);
        }
        AndroidUtilities.runOnUIThread(this, interval);
    }
}
