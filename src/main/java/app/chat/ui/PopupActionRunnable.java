package app.chat.ui;

/**
 * Both values are fixed at construction, and run passes them unchanged to runWithActionBar.
 */
public final class PopupActionRunnable implements Runnable {
    public final org.telegram.ui.ChatActivity target;
    public final org.telegram.ui.ActionBar.MenuAction action;

    public PopupActionRunnable(org.telegram.ui.ChatActivity target, org.telegram.ui.ActionBar.MenuAction action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        org.telegram.ui.ChatActivity.runWithActionBar(this.target, this.action);
    }
}
