package app.chat.ui;

public final class AdDismissedRunnable implements Runnable {
    public final ScheduledDismissHandler owner;

    public AdDismissedRunnable(ScheduledDismissHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ScheduledDismissHandler.runDismissOnFinish(this.owner);
    }
}
