package app.chat.ui;

/**
 * Hands the stored dialog to its static pending-update method.
 */
public final class RunnableForwarder implements Runnable {
    public final StickersDialog target;

    public RunnableForwarder(StickersDialog target) {
        this.target = target;
    }

    @Override
    public final void run() {
        StickersDialog.runPendingUpdate(target);
    }
}
