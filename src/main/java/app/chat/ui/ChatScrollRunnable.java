package app.chat.ui;

public final class ChatScrollRunnable implements Runnable {
    public final StickersDialog owner;

    public ChatScrollRunnable(StickersDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        StickersDialog.L3(this.owner);
    }
}
