package app.chat.ui;

import org.telegram.ui.ChatActivity;

/**
 * Runs ChatActivity.runTask for the owner captured at construction.
 */
public final class SendAsLoadRunnable implements Runnable {
    public final ChatActivity owner;

    public SendAsLoadRunnable(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ChatActivity.runTask(owner);
    }
}
