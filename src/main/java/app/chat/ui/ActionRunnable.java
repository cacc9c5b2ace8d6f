package app.chat.ui;

/**
 * Runs ForwardActionHandler.clearSelection on the captured owner.
 */
public final class ActionRunnable implements Runnable {
    public final ForwardActionHandler owner;

    public ActionRunnable(ForwardActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ForwardActionHandler.clearSelection(owner);
    }
}
