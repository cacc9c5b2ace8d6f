package app.chat.ui;

/**
 * Both values are fixed at construction, and run passes them unchanged to runWithActionBar.
 */
public final class ActionBarRunnable implements Runnable {
    public final org.telegram.ui.ChatActivity target;
    public final org.telegram.ui.ActionBar.MenuAction actionBar;

    public ActionBarRunnable(org.telegram.ui.ChatActivity target, org.telegram.ui.ActionBar.MenuAction actionBar) {
        this.target = target;
        this.actionBar = actionBar;
    }

    @Override
    public final void run() {
        org.telegram.ui.ChatActivity.runWithActionBar(this.target, this.actionBar);
    }
}
