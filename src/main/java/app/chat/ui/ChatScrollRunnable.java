/*
 * Runnable that, when run, calls ChatActivity.scrollToNewest for its owning chat.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

public final class ChatScrollRunnable implements Runnable {
    public final ChatActivity owner;

    public ChatScrollRunnable(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ChatActivity.scrollToNewest(this.owner);
    }
}
