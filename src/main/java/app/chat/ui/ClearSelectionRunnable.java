/*
 * Wraps ForwardActionHandler.clearSelection for the handler given at construction, so it can be
 * posted or run later.
 */
package app.chat.ui;

/**
 * Runs ForwardActionHandler.clearSelection on the captured owner.
 */
public final class ClearSelectionRunnable implements Runnable {
    public final ForwardActionHandler owner;

    public ClearSelectionRunnable(ForwardActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ForwardActionHandler.clearSelection(owner);
    }
}
