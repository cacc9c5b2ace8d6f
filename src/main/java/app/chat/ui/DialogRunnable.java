package app.chat.ui;

/**
 * Runs StickersDialog.runTask for the owner captured at construction.
 */
public final class DialogRunnable implements Runnable {
    public final StickersDialog owner;

    public DialogRunnable(StickersDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        StickersDialog.runTask(owner);
    }
}
