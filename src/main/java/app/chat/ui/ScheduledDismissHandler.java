/*
 * Links callbacks to ChatStatisticsFragment: b() and c() each post a runnable to the UI thread
 * after 300 ms, both static entry points end in finishFragment, and e() clears the fragment's
 * adController.
 */
package app.chat.ui;

import org.telegram.messenger.AndroidUtilities;

class ScheduledDismissHandler extends x4.k_2 {
    final ChatStatisticsFragment owner;

    ScheduledDismissHandler(ChatStatisticsFragment owner) {
        super();
        this.owner = owner;
    }

    // Entry points used by the delayed runnables.
    public static void runDismissOnFinish(ScheduledDismissHandler handler) {
        handler.dismissOnFinish();
    }

    public static void runDismissOnCancel(ScheduledDismissHandler handler) {
        handler.dismissOnCancel();
    }

    private void dismissOnFinish() {
        owner.finishFragment();
    }

    private void dismissOnCancel() {
        owner.finishFragment();
    }

    @Override
    public void b() {
        AndroidUtilities.runOnUIThread(new AdDismissedRunnable(this), 300);
    }

    @Override
    public void c(x4.a_2 d) {
        // The argument is not read; failure takes the same 300 ms delayed path as b().
        AndroidUtilities.runOnUIThread(new AdFailedRunnable(this), 300);
    }

    @Override
    public void e() {
        owner.adController = null;
    }
}
