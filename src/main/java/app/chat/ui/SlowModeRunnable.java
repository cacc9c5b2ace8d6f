/*
 * Runnable that calls ChatActivity.runPendingUpdate on the activity given at construction whenever
 * it runs.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

public final class SlowModeRunnable implements Runnable {
    public final ChatActivity target;

    public SlowModeRunnable(ChatActivity target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ChatActivity.runPendingUpdate(target);
    }
}
