package app.chat.ui;

/** Closes the statistics screen after an ad that could not be shown. */
public final class AdFailedRunnable implements Runnable {
    public final ScheduledDismissHandler owner;

    public AdFailedRunnable(ScheduledDismissHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ScheduledDismissHandler.runDismissOnCancel(this.owner);
    }
}
