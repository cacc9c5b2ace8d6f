package app.chat.ui;

import org.telegram.ui.ChatActivity;

public final class ActionRowRunnable implements Runnable {
    public final ChatActivity owner;
    /**
     * The array is stored as passed, not copied, so element changes made before run are seen.
     */
    public final org.telegram.ui.ActionBar.MenuAction[] actions;
    public final int index;

    public ActionRowRunnable(ChatActivity owner, org.telegram.ui.ActionBar.MenuAction[] actions, int index) {
        this.owner = owner;
        this.actions = actions;
        this.index = index;
    }

    @Override
    public final void run() {
        ChatActivity.selectItem(owner, actions, index);
    }
}
