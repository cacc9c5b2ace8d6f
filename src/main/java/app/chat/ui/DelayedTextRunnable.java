package app.chat.ui;

/** Looks for the link preview of the text once the typing paused. */
public final class DelayedTextRunnable implements Runnable {
    private final ChatInputListener listener;
    private final CharSequence text;

    public DelayedTextRunnable(ChatInputListener listener, CharSequence text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        if (listener.owner.B1 == this) {
            listener.owner.B1 = null;
        }
        listener.owner.Gc(text, true);
    }
}
