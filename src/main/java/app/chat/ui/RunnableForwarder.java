package app.chat.ui;

import org.telegram.ui.ChatActivity;

/**
 * Hands the stored dialog to its static pending-update method.
 */
public final class RunnableForwarder implements Runnable {
    public final ChatActivity target;

    public RunnableForwarder(ChatActivity target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ChatActivity.runPendingUpdate(target);
    }
}
