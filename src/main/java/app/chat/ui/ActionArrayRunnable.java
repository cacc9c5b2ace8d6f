/*
 * Wraps a MenuAction array in a Runnable so the static ChatActivity.runWithActions can be posted
 * or scheduled later with that same array.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import org.telegram.ui.ActionBar.MenuAction;

public final class ActionArrayRunnable implements Runnable {
    public final MenuAction[] actions;

    public ActionArrayRunnable(MenuAction[] actions) {
        this.actions = actions;
    }

    @Override
    public final void run() {
        ChatActivity.runWithActions(actions);
    }
}
