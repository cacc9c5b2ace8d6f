package app.chat.ui;

public final class ChatTaskRunnable implements Runnable {
    public final ScheduledDismissHandler owner;

    public ChatTaskRunnable(ScheduledDismissHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ScheduledDismissHandler.runDismissOnFinish(this.owner);
    }
}
