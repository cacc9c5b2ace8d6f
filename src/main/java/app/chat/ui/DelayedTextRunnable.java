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
        if (listener.owner.pendingLookup == this) {
            listener.owner.pendingLookup = null;
        }
        listener.owner.searchLinks(text, true);
    }
}
