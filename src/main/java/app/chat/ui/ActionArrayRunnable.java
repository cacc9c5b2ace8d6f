package app.chat.ui;

import org.telegram.ui.ChatActivity;

import org.telegram.ui.ActionBar.e3_2;

/**
 * Keeps the array reference, not a copy, and passes it to runWithActions.
 */
public final class ActionArrayRunnable implements Runnable {
    public final e3_2[] actions;

    public ActionArrayRunnable(e3_2[] actions) {
        this.actions = actions;
    }

    @Override
    public final void run() {
        ChatActivity.runWithActions(actions);
    }
}
