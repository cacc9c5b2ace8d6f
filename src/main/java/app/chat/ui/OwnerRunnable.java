package app.chat.ui;

public final class OwnerRunnable implements Runnable {
    public final ChannelOwner owner;

    public OwnerRunnable(ChannelOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Runs the owner's static task with the stored owner.
        ChannelOwner.runOwnerTask(owner);
    }
}
