package app.chat.ui;

import org.telegram.ui.ChatActivity;

public final class ItemsRunnable implements Runnable {
    public final ChatActivity owner;
    /**
     * The array is stored as passed, not copied, so element changes made before run are seen.
     */
    public final org.telegram.ui.ActionBar.MenuAction[] items;
    public final int index;

    public ItemsRunnable(ChatActivity owner, org.telegram.ui.ActionBar.MenuAction[] items, int index) {
        this.owner = owner;
        this.items = items;
        this.index = index;
    }

    @Override
    public final void run() {
        ChatActivity.selectItem(owner, items, index);
    }
}
