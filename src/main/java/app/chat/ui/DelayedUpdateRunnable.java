/*
 * Calls ChatInputListener.runDelayedUpdate on the captured listener when run, so the update can be
 * posted with a delay.
 */
package app.chat.ui;

/** Runs the input listener's delayed update. */
public final class DelayedUpdateRunnable implements Runnable {
    private final ChatInputListener listener;

    public DelayedUpdateRunnable(ChatInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ChatInputListener.runDelayedUpdate(listener);
    }
}
